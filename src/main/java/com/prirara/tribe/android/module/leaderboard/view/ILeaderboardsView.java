/*
 * Callback through which the leaderboard presenter delivers a loaded Leaderboard.
 */
package com.prirara.tribe.android.module.leaderboard.view;

import com.prirara.tribe.android.model.entity.Leaderboard;
import com.prirara.tribe.android.module.base.view.IView;

public interface ILeaderboardsView extends IView {
    void getLeaderboardsSuccess(Leaderboard leaderboard);
}
