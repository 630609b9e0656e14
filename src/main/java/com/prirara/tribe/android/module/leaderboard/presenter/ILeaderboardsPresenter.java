package com.prirara.tribe.android.module.leaderboard.presenter;

import com.prirara.tribe.android.module.base.presenter.IPresenter;

/**
 * Presenter contract for loading a leaderboard by its type.
 */
public interface ILeaderboardsPresenter extends IPresenter {
    /**
     * Results come back through ILeaderboardsView.getLeaderboardsSuccess.
     */
    void getLeaderboards(String leaderboardType);
}
