package com.prirara.tribe.android.module.leaderboard.presenter;

import com.prirara.tribe.android.module.base.presenter.IPresenter;

/**
 * Presenter contract for loading a leaderboard by zodiac name.
 */
public interface ILeaderboardsPresenter extends IPresenter {
    /**
     * Results come back through ILeaderboardsView.getLeaderboardsSuccess.
     */
    void getLeaderboards(String zodiacName);
}
