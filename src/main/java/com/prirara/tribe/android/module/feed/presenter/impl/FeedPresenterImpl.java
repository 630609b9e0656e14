/*
 * Loads pages of blog posts for a feed screen, filters them by the presenter's feed type and
 * merges them into one shared item list that the view renders. Every fetch method asks for page
 * mPageIndex + 1 and hands its result to getBlogSuccess. That method advances the page index,
 * groups "Banner" posts into one wrapper item, and either replaces the list on page 0 or appends
 * posts not already present. mHasMore records whether the last raw page held at least 20 posts.
 * Call resetPage before reloading from the start, because the index only moves forward, in
 * getBlogSuccess.
 */
package com.prirara.tribe.android.module.feed.presenter.impl;

import android.text.TextUtils;

import com.prirara.tribe.android.model.entity.BannerWrapperData;
import com.prirara.tribe.android.model.entity.Blog;
import com.prirara.tribe.android.model.entity.BlogType;
import com.prirara.tribe.android.model.entity.FeedStream;
import com.prirara.tribe.android.module.base.presenter.impl.BasePresenter;
import com.prirara.tribe.android.module.feed.FeedType;
import com.prirara.tribe.android.module.feed.presenter.IFeedPresenter;
import com.prirara.tribe.android.module.feed.view.IFeedView;
import com.prirara.tribe.android.util.CollectionUtil;
import com.prirara.tribe.android.util.rx.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

public class FeedPresenterImpl extends BasePresenter<IFeedView> implements IFeedPresenter {
    private final FeedType mFeedType;

    /**
     * Shared list handed to the view; it is only changed inside getBlogSuccess's subscriber, by a
     * clear on refresh and then an addAll.
     */
    private final Items mItems = new Items();
    private boolean mHasMore;
    /**
     * Index of the last page loaded successfully; -1 means none yet, so the next request asks for
     * page 0.
     */
    private int mPageIndex = -1; // 初始为-1,解决0为top/nextPage

    public FeedPresenterImpl(FeedType feedType) {
        mFeedType = feedType;
    }

    @Override
    public void resetPage() {
        // The next fetch then requests page 0, and getBlogSuccess clears mItems instead of
        // appending.
        mPageIndex = -1;
    }

    @Override
    public Items getItemsWrapper() {
        return mItems;
    }

    @Override
    public boolean isHasMore() {
        return mHasMore;
    }

    @Override
    public void getFeedsLatest() {
        // Page size 20 matches the threshold hasMoreExecutor uses to decide whether another page
        // exists.
        mApi.feedsLatest(mPageIndex + 1, 20)
                .compose(combineExecutor())
                .subscribe(blogs -> getBlogSuccess(blogs),
                        throwable -> mView.getBlogFailed());
    }

    @Override
    public void getFeedsFollowing() {
        mApi.feedsFollowing(mPageIndex + 1, 20)
                .compose(combineExecutor())
                .subscribe(blogs -> getBlogSuccess(blogs),
                        throwable -> mView.getBlogFailed());
    }

    @Override
    public void getTopicBlog(String topicId) {
        mApi.getTopicBlog(topicId, mPageIndex + 1, 20)
                .compose(combineExecutor())
                .subscribe(blogs -> getBlogSuccess(blogs),
                        throwable -> mView.getBlogFailed());
    }

    @Override
    public void getCollect() {
        mApi.getCollectionsBlog(mPageIndex + 1, 20)
                .compose(combineExecutor())
                .subscribe(blogs -> getBlogSuccess(blogs),
                        throwable -> mView.getBlogFailed());
    }

    @Override
    public void getFeaturedBlog() {
        int index = mPageIndex + 1;
        // Only the first page mixes featured posts into the feed; later pages come from the latest
        // feed alone.
        if (index == 0) {
            Observable.zip(mApi.getFeedsFeatured(index, 25).map(stream -> stream.posts)
                            .compose(RxUtil.sort((o1, o2) -> {
                                // Sorts "Banner" ahead of all others, then "Super", and leaves the
                                // rest equal; for example ("Super", "Banner") returns 1, so the
                                // banner moves first.
                                int i = 0;
                                if (TextUtils.equals(o1.featuredType, o2.featuredType)) {
                                    return i;
                                }
                                if (TextUtils.equals(o1.featuredType, "Banner")) {
                                    i = -1;
                                } else if (TextUtils.equals(o2.featuredType, "Banner")) {
                                    i = 1;
                                } else if (TextUtils.equals(o1.featuredType, "Super")) {
                                    i = -1;
                                } else if (TextUtils.equals(o2.featuredType, "Super")) {
                                    i = 1;
                                }

                                return i;
                            })),
                    mApi.feedsLatest(index, 20)
                            .doOnNext(hasMoreExecutor())
                            .flatMap(toBlog())
                            .filter(filterByType())
                            .doOnNext(addNormalType())
                            .toList()
                            .toObservable(), (blogs, blogs2) -> {
                        // Sorted featured posts come first, then latest posts marked Normal;
                        // mHasMore here reflects only the latest page, since hasMoreExecutor runs
                        // on that stream.
                        blogs.addAll(blogs2);
                        return blogs;
                    })
                    .compose(RxUtil.commonWithError(mView))
                    .compose(bindToDestroyEvent())
                    .compose(refreshingView())
                    .subscribe(blogs -> getBlogSuccess(blogs),
                            throwable -> mView.getBlogFailed());
        } else {
            getFeedsLatest();
        }
    }

    @Override
    public void getSearchBlog(String keywords) {
        // Unlike the other endpoints, this one takes the page size before the page index.
        mApi.search(keywords, 20, mPageIndex + 1)
                .doOnNext(data -> {
                    // Measured on the raw page before filterByType, so a full page counts as more
                    // even if some posts are filtered out.
                    mHasMore = data.posts.size() >= 20;
                })
                .flatMap(data -> Observable.fromIterable(data.posts))
                .filter(filterByType())
                .doOnNext(addNormalType())
                .compose(RxUtil.commonWithError(mView))
                .compose(bindToDestroyEvent())
                .compose(refreshingView())
                .toList()
                .subscribe(blogs -> getBlogSuccess(blogs),
                        throwable -> mView.getBlogFailed());
    }

    @Override
    public void like(Blog blog, int position) {
        // The blog object is updated before the view is notified, so the redraw shows the new
        // liked state and count.
        mApi.likePost(blog.id).doOnNext(action -> {
            blog.liked = true;
            blog.likesCount++;
        }).compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(action -> mView.likeSuccess(action.reputationEarned != 0, position));
    }

    @Override
    public void unlike(Blog blog, int position) {
        mApi.unlikePost(blog.id).doOnNext(response -> {
            blog.liked = false;
            // Clamped so a repeated unlike cannot push the count below zero.
            blog.likesCount = Math.max(0, blog.likesCount - 1);
        }).compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(response -> mView.notifyItemChanged(position));
    }

    final void getBlogSuccess(List<Blog> blogs) {
        // Incremented first, so the first success after a reset lands on 0 and is treated as a
        // refresh.
        mPageIndex++;

        final boolean isRefresh;
        if (mPageIndex == 0) {
            isRefresh = true;
        } else {
            isRefresh = false;
        }

        // Taken before the asynchronous merge; it becomes the insert position reported to the view
        // when appending.
        int itemCount = mItems.size();

        Observable.just(blogs)
                .flatMap(new Function<List<Blog>, Observable<?>>() {
                    @Override
                    public Observable<?> apply(@NonNull List<Blog> blogs) throws Exception {
                        List<Object> resultBlogs = new ArrayList<>();
                        List<Blog> bannerBlogs = new ArrayList<>();
                        for (Blog blog : blogs) {
                            // Posts that went through addNormalType are now "Normal", so banners
                            // only come from the featured stream.
                            if (blog.featuredType.equals("Banner")) {
                                bannerBlogs.add(blog);
                            } else {
                                resultBlogs.add(blog);
                            }
                        }

                        // banners are grouped into a single item at the top
                        if (!CollectionUtil.isEmpty(bannerBlogs)) {
                            // For example [Banner A, B, Banner C] becomes [wrapper(A, C), B].
                            resultBlogs.add(0, new BannerWrapperData(bannerBlogs));
                        }
                        return Observable.fromIterable(resultBlogs);
                    }
                })
                .filter(blog -> isRefresh || !mItems.contains(blog))
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .toList()
                .subscribe(newItems -> {
                    if (isRefresh) {
                        mItems.clear();
                    }
                    mItems.addAll(newItems);
                    // On append this passes the old size as the start and the count of new items;
                    // on refresh both are 0.
                    mView.getBlogSuccess(isRefresh, isRefresh ? 0 : itemCount, isRefresh ? 0 : newItems.size());
                });


    }

    private ObservableTransformer<FeedStream, List<Blog>> combineExecutor() {
        // Order matters: hasMore is computed on the raw page before filtering, and the Normal tag
        // is applied before getBlogSuccess looks for banners.
        return upstream -> upstream.doOnNext(hasMoreExecutor())
                .flatMap(toBlog())
                .filter(filterByType())
                .doOnNext(addNormalType())
                .compose(RxUtil.commonWithError(mView))
                .compose(bindToDestroyEvent())
                .compose(refreshingView())
                .toList()
                .toObservable();
    }

    private <T> ObservableTransformer<T, T> refreshingView() {
        // The spinner shows on subscribe and hides on completion, error or disposal alike.
        return upstream -> upstream.doOnSubscribe(action -> mView.showRefreshing())
                .doFinally(() -> mView.hideRefreshing());
    }

    private Consumer<FeedStream> hasMoreExecutor() {
        return feedStream -> {
            mHasMore = feedStream.posts.size() >= 20;
        };
    }

    private Function<FeedStream, ObservableSource<Blog>> toBlog() {
        return stream -> Observable.fromIterable(stream.posts);
    }

    private Predicate<Blog> filterByType() {
        return blog -> {
            // A LOG feed keeps only BLOG posts and a LINK feed keeps only LINK posts; any other
            // feed type passes everything.
            if (mFeedType == FeedType.LOG) {
                return BlogType.BLOG.toString().equals(blog.postType);
            } else if (mFeedType == FeedType.LINK) {
                return BlogType.LINK.toString().equals(blog.postType);
            }
            return true;
        };
    }

    private Consumer<Blog> addNormalType() {
        return blog -> blog.featuredType = "Normal";
    }
}
