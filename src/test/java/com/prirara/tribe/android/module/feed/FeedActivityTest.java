/*
 * Tests FeedActivity under Robolectric against a live test server. Each test signs in, creates
 * posts through the FeedTests helpers, opens one FeedType, and checks the adapter's items, row
 * bindings, started intents and server state. open must run first: it fills the fields that
 * feedRow, scrollToEnd and pullToRefresh read, and it waits for the first page. Taps, drags and
 * scrolls are simulated by calling views directly, and settle idles the main looper between steps
 * so that layouts and posted work run.
 */
package com.prirara.tribe.android.module.feed;

import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

import com.airbnb.lottie.LottieAnimationView;
import com.prirara.tribe.android.AppTestCase;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ActivityFeedBinding;
import com.prirara.tribe.android.databinding.ItemFeedBannerBinding;
import com.prirara.tribe.android.databinding.ItemFeedBinding;
import com.prirara.tribe.android.event.LikeBlogEvent;
import com.prirara.tribe.android.event.UnLikeBlogEvent;
import com.prirara.tribe.android.event.UpdateBlogEvent;
import com.prirara.tribe.android.model.data.UploadBlogData;
import com.prirara.tribe.android.model.entity.BannerWrapperData;
import com.prirara.tribe.android.model.entity.Blog;
import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.module.blogdetail.BlogDetailActivity;
import com.prirara.tribe.android.module.blogdetail.BlogDetailActivityBundler;
import com.prirara.tribe.android.module.personal.PersonalActivity;
import com.prirara.tribe.android.module.personal.PersonalActivityBundler;
import com.prirara.tribe.android.module.webview.WebViewActivity;
import com.prirara.tribe.android.module.webview.WebViewActivityBundler;
import com.prirara.tribe.android.util.RxBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;

import in.workarounds.bundler.Bundler;

import static com.prirara.tribe.android.module.feed.FeedTests.as;
import static com.prirara.tribe.android.module.feed.FeedTests.feature;
import static com.prirara.tribe.android.module.feed.FeedTests.items;
import static com.prirara.tribe.android.module.feed.FeedTests.post;
import static com.prirara.tribe.android.module.feed.FeedTests.row;
import static com.prirara.tribe.android.module.feed.FeedTests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedActivityTest extends AppTestCase {

    /**
     * Every open call replaces these five fields, so after a second open they point at the new
     * activity only.
     */
    private FeedActivity activity;
    private ActivityFeedBinding binding;
    private RecyclerView list;
    private View emptyTip;
    private SwipeRefreshLayout refresh;

    /** Opens the feed as the drawer does, and waits for its first page. */
    private void open(FeedActivityBundler.Builder builder) {
        activity = launch(FeedActivity.class, builder.intent(RuntimeEnvironment.getApplication()));
        // The data-binding object is taken from the content view's first child, the layout the
        // activity inflated.
        binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        list = activity.findViewById(R.id.recycler_view);
        emptyTip = activity.findViewById(R.id.empty_tip);
        refresh = activity.findViewById(R.id.refresh_layout);
        // The first load counts as done once the spinner has stopped and the list shows either
        // items or the empty tip. settle runs on each poll so that the loading work can move on.
        waitFor(() -> {
            settle();
            return !refresh.isRefreshing() && (!items(list).isEmpty() || emptyTip.getVisibility() == View.VISIBLE);
        });
    }

    private ItemFeedBinding feedRow(Blog blog) {
        // indexOf relies on Blog equality; a missing post gives -1 and fails with its title in the
        // message.
        int position = items(list).indexOf(blog);
        assertTrue("not shown: " + blog.title, position >= 0);
        return DataBindingUtil.getBinding(row(list, position));
    }

    /** Scrolls the list down to its end, as the user's finger does. */
    private void scrollToEnd() {
        // row first lays the list out so it has rows to scroll through. 100000 pixels overshoots
        // any list here, so it lands at the end and triggers loading the next page.
        row(list, 0);
        list.scrollBy(0, 100000);
        settle();
    }

    /** Pulls the list down from its top and lets go; the spinner then settles, which a frame would draw. */
    private void pullToRefresh() {
        // The refresh layout needs a size before it can measure the drag.
        FeedTests.layout(refresh);
        long now = android.os.SystemClock.uptimeMillis();
        // The drag starts at y=10, moves in 30-pixel steps through twenty move events (y=30 to
        // 600), and lifts at 700 ms. That is far enough down to trigger a refresh, which the
        // assert below confirms.
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 600; y += 30) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 700, MotionEvent.ACTION_UP, 100, 600, 0));
        assertTrue(refresh.isRefreshing());
        ((Animation.AnimationListener) ReflectionHelpers.getField(refresh, "mRefreshListener")).onAnimationEnd(null);
    }

    @Test
    public void topicFeedShowsPagesAndLoadsMoreWhileThereIsMore() {
        Member me = signIn();
        String topic = "topic-" + me.id;
        // 21 posts are created, oldest first. The first page of 20 runs from "topic post 20" down
        // to "topic post 1", leaving oldest off it.
        Blog oldest = post("Blog", "topic post 0", topic);
        for (int i = 1; i < 21; i++) {
            post("Blog", "topic post " + i, topic);
        }
        open(Bundler.feedActivity(FeedType.TOPIC_BLOG, "a topic").mTopicId(topic));
        assertEquals("a topic", binding.includeTitle.title.getText().toString());
        assertEquals(20, items(list).size());
        assertEquals("topic post 20", ((Blog) items(list).get(0)).title);
        assertFalse(items(list).contains(oldest));

        // a newer post pushes one post of the first page onto the second: it is not shown twice
        Blog newer = post("Blog", "topic post 21", topic);
        scrollToEnd();
        waitFor(() -> items(list).size() == 21);
        assertEquals(oldest, items(list).get(20));
        assertFalse(items(list).contains(newer));
        // a double tap on the title goes back to the first page
        binding.includeTitle.getRoot().performClick();
        binding.includeTitle.getRoot().performClick();
        waitFor(() -> items(list).size() == 20);
        assertEquals(newer, items(list).get(0));
        binding.includeTitle.backImage.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyCollectionShowsTheTipUntilAPullFindsAPost() {
        signIn();
        Blog blog = post("Blog", "to collect", null);
        // The collection is empty when opened, so the tip shows. A post is collected through the
        // API afterwards, and only the pull brings it in.
        open(Bundler.feedActivity(FeedType.COLLECT, "my collections"));
        assertEquals(View.VISIBLE, emptyTip.getVisibility());
        api().postCollections(blog.id).blockingFirst();
        pullToRefresh();
        waitFor(() -> items(list).size() == 1);
        assertEquals(blog, items(list).get(0));
        assertEquals(View.GONE, emptyTip.getVisibility());
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void myPostsAndMyLinksKeepTheirOwnType() {
        signIn();
        Blog blog = post("Blog", "a post of mine", null);
        Blog link = post("Link", "a link of mine", null);
        // The LOG feed lists only "Blog" posts and the LINK feed only "Link" posts; the second
        // open replaces every field.
        open(Bundler.feedActivity(FeedType.LOG, "posts"));
        assertTrue(items(list).contains(blog));
        assertFalse(items(list).contains(link));
        for (Object item : items(list)) {
            assertEquals("Blog", ((Blog) item).postType);
        }
        open(Bundler.feedActivity(FeedType.LINK, "links"));
        assertTrue(items(list).contains(link));
        for (Object item : items(list)) {
            assertEquals("Link", ((Blog) item).postType);
        }
    }

    @Test
    public void rowOpensThePostItsCommentsItsAuthorAndItsLink() {
        Member author = signIn();
        String topic = "topic-" + author.id;
        Blog link = post("Link", "row taps", topic);
        // Signing in again makes the viewer a different member from the author, whose id the
        // avatar and nickname taps must carry.
        signIn();
        open(Bundler.feedActivity(FeedType.TOPIC_BLOG, "a topic").mTopicId(topic));
        ItemFeedBinding row = feedRow(link);
        row.getRoot().performClick();
        assertEquals(link.id, BlogDetailActivityBundler.parse(started(activity, BlogDetailActivity.class)).mBlog().id);
        row.llComment.performClick();
        BlogDetailActivityBundler.Parser comment = BlogDetailActivityBundler.parse(started(activity, BlogDetailActivity.class));
        assertEquals(link.id, comment.mBlog().id);
        // mFromComment(false) returns the extra if present, so true here means the comment tap set
        // it.
        assertTrue(comment.mFromComment(false));
        row.ivAvatar.performClick();
        assertEquals(author.id, PersonalActivityBundler.parse(started(activity, PersonalActivity.class)).mUserId());
        row.tvNickname.performClick();
        assertEquals(author.id, PersonalActivityBundler.parse(started(activity, PersonalActivity.class)).mUserId());
        assertEquals(View.VISIBLE, row.tvLink.getVisibility());
        row.tvLink.performClick();
        WebViewActivityBundler.Parser web = WebViewActivityBundler.parse(started(activity, WebViewActivity.class));
        assertEquals("link row taps", web.mTitle());
        assertEquals("http://example.org/row taps", web.mUrl());
    }

    @Test
    public void likeAndUnlikeWithTheAnimationWhenReputationIsEarned() {
        Member author = signIn();
        String topic = "topic-" + author.id;
        Blog others = post("Blog", "liked by another", topic);
        // me posts mine and likes both posts. Liking one's own post earns no reputation and shows
        // no animation. Liking the other member's post earns 1 reputation and adds a Lottie view
        // to the content frame.
        Member me = signIn();
        Blog mine = post("Blog", "liked by its author", topic);
        open(Bundler.feedActivity(FeedType.TOPIC_BLOG, "a topic").mTopicId(topic));
        ViewGroup content = activity.findViewById(android.R.id.content);

        feedRow(mine).llLike.performClick();
        waitFor(() -> "1".equals(feedRow(mine).tvLike.getText().toString()));
        assertTrue(feedRow(mine).tvLike.isSelected());
        assertNull(animation(content));

        feedRow(others).llLike.performClick();
        waitFor(() -> "1".equals(feedRow(others).tvLike.getText().toString()));
        assertNotNull(animation(content));
        assertTrue(api().getBlog(others.id).blockingFirst().liked);
        assertEquals(1, api().membersMe().blockingFirst().reputation);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the second tap comes after the first one's throttle
        feedRow(others).llLike.performClick();
        waitFor(() -> "0".equals(feedRow(others).tvLike.getText().toString()));
        assertFalse(feedRow(others).tvLike.isSelected());
        // The post is read with the author's session to see its likes list, which must no longer
        // hold me's like.
        assertFalse(as(author, () -> api().getBlog(others.id).blockingFirst()).likes.stream()
                .anyMatch(like -> me.id.equals(like.memberId)));
    }

    private static LottieAnimationView animation(ViewGroup content) {
        // Only direct children of the content frame are scanned; null means no animation view was
        // added.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof LottieAnimationView) {
                return (LottieAnimationView) content.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void postChangedOnAnotherScreenIsRedrawnInPlace() {
        Member me = signIn();
        String topic = "topic-" + me.id;
        Blog blog = post("Blog", "before edit", topic);
        open(Bundler.feedActivity(FeedType.TOPIC_BLOG, "a topic").mTopicId(topic));
        // The edit keeps the content and topic and changes only the title.
        UploadBlogData edit = new UploadBlogData("Blog", blog.content, "after edit", null, null, null,
                Collections.singletonList(topic), null);
        // The server is updated first, and then the event is posted on RxBus as another screen
        // would. settle lets the feed's subscriber redraw the row.
        RxBus.get().post(new UpdateBlogEvent(api().updatePost(blog.id, edit).blockingFirst()));
        settle();
        assertEquals("after edit", feedRow(blog).tvTitle.getText().toString());
        // The redrawn item is the server's returned post, so its fields, including featuredType,
        // come from that reply.
        assertEquals("Normal", ((Blog) items(list).get(0)).featuredType);
        api().likePost(blog.id).blockingFirst();
        RxBus.get().post(new LikeBlogEvent(api().getBlog(blog.id).blockingFirst()));
        settle();
        assertEquals("1", feedRow(blog).tvLike.getText().toString());
        api().unlikePost(blog.id).blockingFirst();
        RxBus.get().post(new UnLikeBlogEvent(api().getBlog(blog.id).blockingFirst()));
        settle();
        assertEquals("0", feedRow(blog).tvLike.getText().toString());
    }

    @Test
    public void shareOpensItsPopup() {
        Member me = signIn();
        String topic = "topic-" + me.id;
        Blog blog = post("Blog", "to share", topic);
        open(Bundler.feedActivity(FeedType.TOPIC_BLOG, "a topic").mTopicId(topic));
        feedRow(blog).llShare.performClick();
        // The latest popup shown by the app must be open and contain the share_wechat button.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        assertNotNull(popup.getContentView().findViewById(R.id.share_wechat));
        assertNotNull(activity.getWbHandler());
        // a link post copies its own link
        Blog link = post("Link", "link to share", topic);
        // The link post was made after the list loaded, so only the pull shows it.
        pullToRefresh();
        waitFor(() -> items(list).contains(link));
        feedRow(link).llShare.performClick();
        // copy_link in the new popup puts the post's own link on the clipboard.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://example.org/link to share", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void refreshedBannerRowShowsTheNewBanners() {
        signIn();
        // One banner exists before the feed opens and the second is featured afterwards, so only
        // the pull can add it to item 0, the BannerWrapperData row.
        feature(post("Blog", "older banner", null), "Banner");
        open(Bundler.feedActivity(FeedType.FEATURED, "featured"));
        Blog newer = post("Blog", "newer banner", null);
        feature(newer, "Banner");
        pullToRefresh();
        waitFor(() -> ((BannerWrapperData) items(list).get(0)).mBannerBlogs.contains(newer));
        ItemFeedBannerBinding banner = DataBindingUtil.getBinding(row(list, 0));
        // texts joins every TextView in the banner switcher, so the new title is found wherever it
        // sits.
        assertTrue(FeedTests.texts(banner.tsBanner).contains("newer banner"));
        banner.getRoot().performClick();
        assertEquals(newer.id, BlogDetailActivityBundler.parse(started(activity, BlogDetailActivity.class)).mBlog().id);
    }

    @Test
    public void recreatedFeedShowsOneList() {
        Member me = signIn();
        post("Blog", "once", "topic-" + me.id);
        // setup runs the activity through create, start and resume before recreate rebuilds it.
        ActivityController<FeedActivity> controller = Robolectric.buildActivity(FeedActivity.class, Bundler
                .feedActivity(FeedType.TOPIC_BLOG, "a topic").mTopicId("topic-" + me.id).intent(RuntimeEnvironment.getApplication())).setup();
        try {
            controller.recreate();
            settle();
            // After recreation there must be one FeedFragment and one child in container; a
            // restored fragment plus a newly added one would give two.
            assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FeedFragment).count());
            assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.container)).getChildCount());
        } finally {
            // Teardown runs in finally, so the activity is destroyed even when an assert fails.
            controller.pause().stop().destroy();
        }
    }
}
