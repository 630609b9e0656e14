/*
 * Declares what a feed screen asks of its presenter: loading blogs from several sources (latest,
 * following, topic, collected, featured, search), liking or unliking the blog at a position, and
 * exposing the shared item list and paging state.
 */
package com.prirara.tribe.android.module.feed.presenter;

import com.prirara.tribe.android.model.entity.Blog;
import com.prirara.tribe.android.module.base.presenter.IPresenter;

import me.drakeet.multitype.Items;

public interface IFeedPresenter extends IPresenter {
    void getFeedsLatest();

    void getFeedsFollowing();

    void getTopicBlog(String topic);

    void getCollect();

    void getFeaturedBlog();

    void getSearchBlog(String keyword);

    void like(Blog blog, int position);

    void unlike(Blog blog, int position);

    Items getItemsWrapper();

    boolean isHasMore();

    void resetPage();
}
