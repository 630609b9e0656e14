/*
 * Declares the blog-detail actions a presenter offers, each keyed by a blog id: loading, liking,
 * collecting, featuring, and adding likes as an admin.
 */
package com.prirara.tribe.android.module.blogdetail.presenter;

import com.prirara.tribe.android.module.base.presenter.IPresenter;

public interface IBlogDetailPresenter extends IPresenter {

    void getBlog(String blogId);

    void like(String blogId);

    void unlike(String blogId);

    void collect(String blogId);

    void deleteCollect(String blogId);

    void addFeatured(String blogId,int time,String type);

    void addLikes(String blogId,int likeCount);

}
