/*
 * Declares the callbacks a feed presenter uses to drive its screen: batch load results, like
 * results, single-row refreshes, the refresh indicator and search. It also declares four event
 * handlers marked with RxBus's @Subscribe, for blog updates, likes, unlikes and a double tap on
 * the main view.
 */
package com.prirara.tribe.android.module.feed.view;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.prirara.tribe.android.event.DoubleTapMainViewEvent;
import com.prirara.tribe.android.event.LikeBlogEvent;
import com.prirara.tribe.android.event.UnLikeBlogEvent;
import com.prirara.tribe.android.event.UpdateBlogEvent;
import com.prirara.tribe.android.module.base.view.IView;

public interface IFeedView extends IView {
    /**
     * isRefresh, startIndex and appendCount describe each loaded batch, so the view can tell
     * replacing the list apart from appending to it.
     */
    void getBlogSuccess(boolean isRefresh, int startIndex, int appendCount);

    void getBlogFailed();

    void likeSuccess(boolean showAnimation, int position);

    void notifyItemChanged(int position);

    void hideRefreshing();

    void showRefreshing();

    void search(String keyword);

    void onDoubleClickOnFeedActivity();

    @Subscribe
    void onUpdateBlogEvent(UpdateBlogEvent event);

    @Subscribe
    void onDoubleTapMainViewEvent(DoubleTapMainViewEvent event);

    @Subscribe
    void onLikeEvent(LikeBlogEvent event);

    @Subscribe
    void onUnLikeBlogEvent(UnLikeBlogEvent event);
}
