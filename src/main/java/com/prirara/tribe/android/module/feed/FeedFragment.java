/*
 * Shows one scrolling feed of blog posts whose source is picked by mType, with optional topic id
 * or search keywords as extra input. Arguments and saved state are injected into the fields, the
 * presenter is built from mType, and setView wires the list, the load-more scroll listener,
 * pull-to-refresh and the RxBus registration. Loads go through initData (reset paging, then fetch)
 * or getBlog (next page). The presenter calls back through the view methods, which refresh the
 * adapter over the presenter's shared item list. Like, update and double-tap events from the bus
 * replace rows or reload the list.
 */
package com.prirara.tribe.android.module.feed;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.jakewharton.rxbinding2.support.v4.widget.RxSwipeRefreshLayout;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.FragmentFeedBinding;
import com.prirara.tribe.android.event.DoubleTapMainViewEvent;
import com.prirara.tribe.android.event.LikeBlogEvent;
import com.prirara.tribe.android.event.UnLikeBlogEvent;
import com.prirara.tribe.android.event.UpdateBlogEvent;
import com.prirara.tribe.android.model.entity.Blog;
import com.prirara.tribe.android.module.base.MagicTribeActivity;
import com.prirara.tribe.android.module.base.MagicTribeFragment;
import com.prirara.tribe.android.module.feed.adapter.FeedAdapter;
import com.prirara.tribe.android.module.feed.adapter.FeedBaseViewBinder;
import com.prirara.tribe.android.module.feed.presenter.IFeedPresenter;
import com.prirara.tribe.android.module.feed.presenter.impl.FeedPresenterImpl;
import com.prirara.tribe.android.module.feed.view.IFeedView;
import com.prirara.tribe.android.ui.widget.DividerItemDecoration;
import com.prirara.tribe.android.ui.widget.SharePopupWindow;
import com.prirara.tribe.android.util.CollectionUtil;
import com.prirara.tribe.android.util.KeyBoardUtils;
import com.prirara.tribe.android.util.MagicTribeUtil;
import com.prirara.tribe.android.util.RxBus;
import com.prirara.tribe.android.util.listener.OnRecyclerViewLoadMoreListener;
import com.prirara.tribe.android.util.listener.ShareListener;
import com.prirara.tribe.android.util.listener.ShareQQListener;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

@RequireBundler
public class FeedFragment extends MagicTribeFragment<FragmentFeedBinding, IFeedPresenter>
        implements IFeedView, FeedBaseViewBinder.OnActionListener {

    /**
     * Created with this fragment as its action listener, so every row click, like or share comes
     * back to the OnActionListener methods below.
     */
    private final FeedAdapter mAdapter = new FeedAdapter(this);

    /**
     * Selects which presenter request getBlog makes and which analytics event gotoBlog posts.
     */
    @Arg
    @State
    FeedType mType;
    /**
     * Read only for TOPIC_BLOG feeds.
     */
    @Arg
    @Required(false)
    @State
    String mTopicId;
    /**
     * Read only for SEARCH feeds and replaced by search().
     */
    @Arg
    @Required(false)
    @State
    String mKeywords;

    /**
     * One listener instance is shared by the share popup and onActivityResult, so QQ share results
     * reach the same object that began the share.
     */
    private final IUiListener mQQListener = new ShareQQListener();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feed;
    }

    @Override
    protected IFeedPresenter bindPresenter() {
        // mType is passed to the presenter here, so the arguments must already be injected when
        // this runs, or the presenter gets null.
        return new FeedPresenterImpl(mType);
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundler.saveState(this, outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Bundler.restoreState(this, savedInstanceState);
    }

    @Override
    protected void setView() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context()));
        // The adapter shares the presenter's item list, so the presenter fills it and this
        // fragment only sends change notifications.
        mAdapter.setItems(mPresenter.getItemsWrapper());
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration.Builder(context()).setSize(0,
                getResources().getDimension(R.dimen.feed_divider_height)).build());
        mBinding.recyclerView.addOnScrollListener(new OnRecyclerViewLoadMoreListener(
                OnRecyclerViewLoadMoreListener.LAYOUT_MANAGER_TYPE.LINEAR) {
            // Load-more is skipped while a pull-to-refresh is running or the presenter reports no
            // further pages, so two page requests for the same list don't overlap.
            @Override public void onLoadMore() {
                if (!mBinding.refreshLayout.isRefreshing() && mPresenter.isHasMore()) {
                    getBlog();
                }
            }
        });
        KeyBoardUtils.hideOnRecyclerViewScroll(mBinding.recyclerView);
        RecyclerView.ItemAnimator animator = mBinding.recyclerView.getItemAnimator();
        // Change animations are turned off so rows redrawn by notifyItemChanged (likes, replaced
        // blogs) are not cross-faded.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        // The subscription is tied to the destroy event, so refresh gestures stop reloading once
        // the fragment is gone.
        RxSwipeRefreshLayout.refreshes(mBinding.refreshLayout)
                .compose(bindToDestroyEvent())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        MagicTribeUtil.postMixPanel("PULL_REFRESH");
                        initData();
                    }
                });
        RxBus.get().register(this);
    }

    @Override
    protected void initData() {
        // The page is reset before fetching, so getBlog asks for the first page and the success
        // callback reports a refresh.
        mPresenter.resetPage();
        getBlog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the QQ SDK so a finished QQ share is delivered to mQQListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, mQQListener);
    }

    private void getBlog() {
        // LOG and LINK use the same latest-feed request as NEW; for SEARCH with null or empty
        // keywords no request is made at all.
        switch (mType) {
            case NEW:
                mPresenter.getFeedsLatest();
                break;
            case ATTENTION:
                mPresenter.getFeedsFollowing();
                break;
            case TOPIC_BLOG:
                mPresenter.getTopicBlog(mTopicId);
                break;
            case COLLECT:
                mPresenter.getCollect();
                break;
            case LOG:
            case LINK:
                mPresenter.getFeedsLatest();
                break;
            case FEATURED:
                mPresenter.getFeaturedBlog();
                break;
            case SEARCH:
                if (!TextUtils.isEmpty(mKeywords)) {
                    mPresenter.getSearchBlog(mKeywords);
                }
                break;
        }
    }

    @Override
    @Subscribe
    public void onDoubleTapMainViewEvent(DoubleTapMainViewEvent event) {
        // Only the feed the user can currently see scrolls to the top and reloads, so other feed
        // fragments listening on the bus ignore the tap.
        if (getUserVisibleHint()) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(0, 0);
            initData();
        }
    }

    @Override @Subscribe
    public void onUpdateBlogEvent(UpdateBlogEvent event) {
        replaceBlogItem(event.blog);
    }

    @Override
    @Subscribe
    public void onLikeEvent(LikeBlogEvent event) {
        // Events that carry no blog, like the one posted from likeSuccess, are skipped here.
        if (event.mBlog != null) {
            replaceBlogItem(event.mBlog);
        }
    }

    @Override
    @Subscribe
    public void onUnLikeBlogEvent(UnLikeBlogEvent event) {
        replaceBlogItem(event.mBlog);
    }

    private void replaceBlogItem(Blog blog) {
        // The row is found with indexOf, so matching depends on Blog.equals; a blog not in this
        // feed is ignored.
        int index = mAdapter.getItems().indexOf(blog);
        if (index != -1) {
            Blog oldBlog = (Blog) mAdapter.getItems().get(index);
            // The incoming blog takes over the old row's featuredType, which the event's copy may
            // not carry, so the row keeps its featured layout.
            blog.featuredType = oldBlog.featuredType;
            mAdapter.getItems().set(index, blog);
            mAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void showRefreshing() {
        // Posted to the view's queue so the spinner change runs on the UI thread after any pending
        // layout of the refresh view.
        mBinding.refreshLayout.post(new Runnable() {
            @Override public void run() {
                mBinding.refreshLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void hideRefreshing() {
        mBinding.refreshLayout.post(new Runnable() {
            @Override public void run() {
                mBinding.refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void getBlogSuccess(boolean isRefresh, int startIndex, int appendCount) {
        // A refresh redraws the whole list; a page append only inserts its range, e.g. startIndex
        // 20 with appendCount 10 inserts positions 20 to 29.
        if (isRefresh) {
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.notifyItemRangeInserted(startIndex, appendCount);
        }
        showEmptyOrNot();
    }

    private void showEmptyOrNot() {
        // Runs after both success and failure, so an empty list shows the tip even when the load
        // fails.
        if (CollectionUtil.isEmpty(mAdapter.getItems())) {
            mBinding.emptyTip.setVisibility(View.VISIBLE);
        } else {
            mBinding.emptyTip.setVisibility(View.GONE);
        }
    }

    private void gotoBlog(int position, Blog blog, boolean calledByClick) {
        String eventName = null;

        // TOPIC_BLOG, COLLECT, LOG and LINK leave eventName null, so those feeds open the post
        // without sending analytics.
        switch (mType) {
            case NEW:
                eventName = "FEED_LATEST_CLICK_POST";
                break;
            case ATTENTION:
                eventName = "FEED_FOLLOW_CLICK_POST";
                break;
            case FEATURED:
                eventName = "FEED_SELECTED_CLICK_POST";
                break;
            case SEARCH:
                eventName = "SEARCH_RESULT_CLICK_POST";
                break;
        }

        // Navigation happens whether or not analytics are sent.
        Bundler.blogDetailActivity(blog).start(getActivity());

        if (calledByClick && eventName != null) {
            Map<String, Object> props = new HashMap<>();
            props.put("title", blog.title);
            props.put("position", position);
            MagicTribeUtil.postMixPanel(eventName, props);
        }
    }

    @Override
    public void getBlogFailed() {
        showEmptyOrNot();
    }

    @Override
    public void likeSuccess(boolean showAnimation, int position) {
        // The row is redrawn either way; only the animation depends on the flag.
        if (showAnimation) {
            playLikeAnimation();
        }
        notifyItemChanged(position);
        RxBus.get().post(new LikeBlogEvent());
    }

    @Override
    public void onBannerClick(Blog blog) {
        // Banner taps are reported with position 0.
        gotoBlog(0, blog, true);
    }

    @Override
    public void onItemClick(int position, Blog blog) {
        gotoBlog(position, blog, true);
    }

    @Override
    public void onAvatarClick(String memberId) {
        Bundler.personalActivity(memberId).start(getActivity());
    }

    @Override
    public void onShareClick(final Blog item) {
        showSharePopup(item);
    }

    @Override
    public void onCommentClick(Blog blog) {
        Bundler.blogDetailActivity(blog).mFromComment(true).start(getActivity());
    }

    @Override
    public void onLinkClick(Blog blog) {
        Bundler.webViewActivity(blog.linkTitle, blog.link).start(getActivity());
    }

    @Override
    public void onLikeClick(int position, Blog blog) {
        // The current liked flag decides between like and unlike; the analytics event is sent for
        // both.
        if (!blog.liked) {
            mPresenter.like(blog, position);
        } else {
            mPresenter.unlike(blog, position);
        }

        Map<String, Object> props = new HashMap<>();
        props.put("title", blog.title);
        props.put("position", position);
        MagicTribeUtil.postMixPanel("LIKE_CLICKED_IN_FEED", props);
    }

    @Override
    public void search(String keywords) {
        // The new keywords take effect for the reload that follows, which starts again from the
        // first page.
        mKeywords = keywords;
        initData();
    }

    @Override
    public void onDoubleClickOnFeedActivity() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.recyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(0, 0);
        initData();
    }

    @Override
    public void notifyItemChanged(int position) {
        mAdapter.notifyItemChanged(position);
    }

    public void showSharePopup(Blog item) {
        SharePopupWindow popupWindow = new SharePopupWindow(getActivity(),
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The Weibo handler is registered and stored on the host activity, which must be a
        // MagicTribeActivity, and the share listener reads it back from there.
        WbShareHandler wbShareHandler = new WbShareHandler(getActivity());
        wbShareHandler.registerApp();
        ((MagicTribeActivity) getActivity()).setWbHandler(wbShareHandler);
        // The share listener is given the post's link, title and id together with the QQ, WeChat
        // and Weibo handles.
        popupWindow.setOnShareListener(new ShareListener(getActivity(),
                mQQListener, MagicTribeApplication.getWechatApi(),
                item.link, ((MagicTribeActivity) getActivity()).getWbHandler(), item.title), item.id);
    }
}
