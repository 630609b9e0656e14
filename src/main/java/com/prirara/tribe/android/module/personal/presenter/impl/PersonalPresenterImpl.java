/*
 * Implements the personal-page presenter by turning each call into a request on mApi and reporting
 * the result to mView. Every request passes through bindToDestroyEvent and an RxUtil transformer
 * before subscribe hands the emitted value to the matching view callback. The profile, post-list
 * and logout requests use commonLoading, and the others use common. like and unlike also change
 * the passed Blog in place when the server answers, so the caller's item shows the new state.
 */
package com.prirara.tribe.android.module.personal.presenter.impl;

import com.prirara.tribe.android.model.data.AdminLikeData;
import com.prirara.tribe.android.model.data.FeatureData;
import com.prirara.tribe.android.module.base.presenter.impl.BasePresenter;
import com.prirara.tribe.android.module.personal.model.PersonalItemViewModel;
import com.prirara.tribe.android.module.personal.presenter.IPersonalPresenter;
import com.prirara.tribe.android.module.personal.view.IPersonalView;
import com.prirara.tribe.android.util.GlobalManager;
import com.prirara.tribe.android.util.rx.RxUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PersonalPresenterImpl<V extends IPersonalView> extends BasePresenter<V> implements IPersonalPresenter {

    @Override
    public void getPerson(String userId) {
        mApi.getPerson(userId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.commonLoading(mView))
                .subscribe(user -> mView.getPersonSuccess(user));
    }

    @Override
    public void getBlog(String memberId, int page) {
        // Posts are requested 20 at a time; page is passed through unchanged, and only the
        // response's posts list reaches the view.
        mApi.feedsMember(memberId, page, 20)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.commonLoading(mView))
                .subscribe(feedStream -> mView.getBlogSuccess(feedStream.posts));
    }

    @Override
    public void follow(String memberId) {
        mApi.follow(memberId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(o -> mView.followSuccess());
    }

    @Override
    public void unfollow(String memberId) {
        mApi.unfollow(memberId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(o -> mView.unfollowSuccess());
    }

    @Override
    public void like(PersonalItemViewModel model) {
        mApi.likePost(model.blog.id)
                .doOnNext(action -> {
                    model.blog.liked = true;
                    model.blog.likesCount++;
                })
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(o -> mView.likeSuccess(o.reputationEarned != 0));
    }

    @Override
    public void unlike(PersonalItemViewModel model) {
        mApi.unlikePost(model.blog.id)
                .doOnNext(action -> {
                    model.blog.liked = false;
                    // The prefix decrement already lowers the field, and the result is then
                    // clamped at zero: 5 becomes 4, while 0 goes to -1 and is set back to 0.
                    model.blog.likesCount = Math.max(--model.blog.likesCount, 0);
                })
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(o -> mView.unlikeSuccess());

    }

    @Override
    public void logout() {
        mApi.logout()
                .compose(RxUtil.commonLoading(mView))
                .compose(bindToDestroyEvent())
                .doFinally(() -> {
                    // doFinally fires on completion, error or disposal, so the local logout
                    // happens even when the server call fails.
                    GlobalManager.onLogout();
                }).subscribe();
    }

    @Override
    public void addFeatured(String blogId, int time, String featuredType) {
        // The duration and type go in the request body, while blogId is passed to postFeature as
        // its own argument.
        FeatureData data = new FeatureData();
        data.featuredDuration = time;
        data.featuredType = featuredType;
        mApi.postFeature(blogId, data)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(o -> mView.addFeatureSuccess());
    }

    @Override
    public void addLikes(String blogId, int count) {
        // The post id and the requested count go together in one request body.
        AdminLikeData like = new AdminLikeData();
        like.postId = blogId;
        like.likesCount = count;
        mApi.adminLikes(like)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(o -> mView.addLikeSuccess());
    }
}
