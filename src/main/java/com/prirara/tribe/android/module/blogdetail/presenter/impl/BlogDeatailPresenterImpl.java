/*
 * Carries out each blog-detail action as one API call, ties the request to the presenter's destroy
 * event, and passes it through an RxUtil transformer bound to the view. On success, the result
 * goes back to the view. Most actions use a dedicated view callback, while the featured and
 * admin-like actions show a string resource message instead.
 */
package com.prirara.tribe.android.module.blogdetail.presenter.impl;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.model.data.AdminLikeData;
import com.prirara.tribe.android.model.data.FeatureData;
import com.prirara.tribe.android.module.base.presenter.impl.BasePresenter;
import com.prirara.tribe.android.module.blogdetail.presenter.IBlogDetailPresenter;
import com.prirara.tribe.android.module.blogdetail.view.IBlogDetailView;
import com.prirara.tribe.android.util.rx.RxUtil;

public class BlogDeatailPresenterImpl extends BasePresenter<IBlogDetailView> implements IBlogDetailPresenter {

    @Override
    public void getBlog(String blogId) {
        // Only this request uses the loading variant of the RxUtil transformer; every other action
        // uses the plain common one.
        mApi.getBlog(blogId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.commonLoading(mView))
                .subscribe(blog -> mView.getBlogSuccess(blog));
    }

    @Override
    public void like(String blogId) {
        // The view learns whether the like earned any reputation. A reputationEarned of 0 gives
        // false, and any other value, such as 5 or -1, gives true.
        mApi.likePost(blogId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(reputationAction -> mView.likeSuccess(reputationAction.reputationEarned != 0));
    }

    @Override
    public void unlike(String blogId) {
        mApi.unlikePost(blogId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(response -> mView.unlikeSuccess());
    }

    @Override
    public void collect(String blogId) {
        mApi.postCollections(blogId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(o -> mView.collectSuccess());
    }

    @Override
    public void deleteCollect(String blogId) {
        mApi.uncollections(blogId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(o -> mView.deleteCollectSuccess());
    }

    @Override
    public void addFeatured(String blogId, int time, String type) {
        // The featured duration and type travel in a request body, while the blog id is passed to
        // postFeature as a separate argument.
        FeatureData featureData = new FeatureData();
        featureData.featuredDuration = time;
        featureData.featuredType = type;
        mApi.postFeature(blogId, featureData)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(o -> mView.showMsg(R.string.feature_success));
    }

    @Override
    public void addLikes(String blogId, int likeCount) {
        // Unlike the other actions, the post id goes inside the body object, together with the
        // like count.
        AdminLikeData adminLikeData  = new AdminLikeData();
        adminLikeData.postId = blogId;
        adminLikeData.likesCount = likeCount;
        mApi.adminLikes(adminLikeData)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(o -> mView.showMsg(R.string.like_success));
    }
}
