/*
 * Loads pages of a user's followings or followers through mApi and changes follow state, reporting
 * each result to the attached IFollowView. Both list loads share one page counter and one has-more
 * flag, so the counter moves forward after each successful page, whether it came from getFollow or
 * getFan. Each request passes through RxUtil loading transformers bound to mView and is tied to
 * the destroy event.
 */
package com.prirara.tribe.android.module.follow.presenter.impl;

import com.prirara.tribe.android.model.entity.Fans;
import com.prirara.tribe.android.model.entity.Follow;
import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.module.base.presenter.impl.BasePresenter;
import com.prirara.tribe.android.module.follow.presenter.IFollowPresenter;
import com.prirara.tribe.android.module.follow.view.IFollowView;
import com.prirara.tribe.android.util.rx.RxUtil;

public class FollowPresenterImpl extends BasePresenter<IFollowView> implements IFollowPresenter {

    private boolean mHasMore;
    /**
     * Starts at -1 so that the first request asks for page 0. It is only incremented after a page
     * arrives, so after a failed request the next call asks for the same page again.
     */
    private int mPageIndex = -1;

    @Override
    public boolean isHasMore() {
        return mHasMore;
    }

    @Override
    public void getFollow(String userId) {
        mApi.getFollow(userId, mPageIndex + 1, 20).doOnNext(follow -> {
            // A full page of 20 means more may follow: 20 items gives true and 13 gives false. The
            // flag is set in doOnNext, before the view receives the list.
            mHasMore = follow.followings.size() >= 20;
        })
                .compose(RxUtil.<Follow>commonLoading(mView))
                .compose(this.<Follow>bindToDestroyEvent())
                .subscribe(follow -> {
                    mPageIndex++;
                    mView.getFollowSuccess(follow.followings);
                });
    }

    @Override
    public void getFan(String userId) {
        mApi.getFans(userId, mPageIndex + 1, 20).doOnNext(fans -> {
            mHasMore = fans.followers.size() >= 20;
        })
                .compose(RxUtil.<Fans>commonLoading(mView))
                .compose(this.<Fans>bindToDestroyEvent())
                .subscribe(fan -> {
                    mPageIndex++;
                    mView.getFanSuccess(fan.followers);
                });
    }

    @Override
    public void follow(Member member) {
        mApi.follow(member.id)
                .compose(RxUtil.common(mView))
                .compose(this.<Object>bindToDestroyEvent())
                .subscribe(o -> {
                    // The passed member object is changed in place before the view is told, so the
                    // view sees the new state on the same instance.
                    member.isFollowing = true;
                    mView.onFollowSuccess(member);
                });
    }

    @Override
    public void unFollow(Member member) {
        mApi.unfollow(member.id)
                .compose(RxUtil.common(mView))
                .compose(this.<Object>bindToDestroyEvent())
                .subscribe(o -> {
                    // The flag is cleared on the same member instance before the view callback
                    // runs.
                    member.isFollowing = false;
                    mView.onFollowSuccess(member);
                });
    }
}
