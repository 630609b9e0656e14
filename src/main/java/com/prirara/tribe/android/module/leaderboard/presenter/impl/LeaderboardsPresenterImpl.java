/*
 * Fetches a leaderboard of the given type from the API observable. It binds the stream to the
 * destroy event, applies RxUtil.common with the view, and hands each emitted Leaderboard to the
 * view's success callback; subscribe gets only a success consumer.
 */
package com.prirara.tribe.android.module.leaderboard.presenter.impl;

import com.prirara.tribe.android.model.entity.Leaderboard;
import com.prirara.tribe.android.module.base.presenter.impl.BasePresenter;
import com.prirara.tribe.android.module.leaderboard.presenter.ILeaderboardsPresenter;
import com.prirara.tribe.android.module.leaderboard.view.ILeaderboardsView;
import com.prirara.tribe.android.util.rx.RxUtil;

public class LeaderboardsPresenterImpl extends BasePresenter<ILeaderboardsView> implements ILeaderboardsPresenter {
    @Override
    public void getLeaderboards(String leaderboardType) {
        mApi.getLeadboards(leaderboardType)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<Leaderboard>common(mView))
                .subscribe(leaderboard -> mView.getLeaderboardsSuccess(leaderboard));
    }
}
