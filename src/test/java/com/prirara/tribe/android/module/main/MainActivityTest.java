/*
 * Robolectric tests for the main screen. Each test signs members in through the test server's API,
 * launches MainActivity and reads its data-bound views. The drawer list is a header row followed
 * by topic rows, and it shows the member, an unread badge and a check-in control; the three feed
 * tabs are found by their pager fragment tags and read once they have loaded or shown empty.
 * Helpers move the drawer animation and the main looper's clock by hand, send raw touch events and
 * click a view by its text. Other tests cover the publish menu, search and notifications,
 * feedback, and a task panel whose counts follow stored preference flags.
 */
package com.prirara.tribe.android.module.main;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirara.tribe.android.AppTestCase;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ActivityMainBinding;
import com.prirara.tribe.android.databinding.DialogFeedbackLayoutBinding;
import com.prirara.tribe.android.databinding.ItemFeedBannerBinding;
import com.prirara.tribe.android.databinding.ItemFeedBinding;
import com.prirara.tribe.android.databinding.ItemMainDrawerHeaderBinding;
import com.prirara.tribe.android.model.data.CommentData;
import com.prirara.tribe.android.model.data.LoginData;
import com.prirara.tribe.android.model.data.UpdateUserData;
import com.prirara.tribe.android.model.entity.BannerWrapperData;
import com.prirara.tribe.android.model.entity.Blog;
import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.module.blogdetail.BlogDetailActivity;
import com.prirara.tribe.android.module.blogdetail.BlogDetailActivityBundler;
import com.prirara.tribe.android.module.feed.FeedActivity;
import com.prirara.tribe.android.module.feed.FeedActivityBundler;
import com.prirara.tribe.android.module.feed.FeedType;
import com.prirara.tribe.android.module.leaderboard.LeaderboardsActivity;
import com.prirara.tribe.android.module.notification.NotificationActivity;
import com.prirara.tribe.android.module.personal.PersonalActivity;
import com.prirara.tribe.android.module.personal.PersonalActivityBundler;
import com.prirara.tribe.android.module.search.SearchActivity;
import com.prirara.tribe.android.module.writeblog.WriteBlogActivity;
import com.prirara.tribe.android.module.writeblog.WriteBlogActivityBundler;
import com.prirara.tribe.android.util.GlobalManager;
import com.prirara.tribe.android.util.NewTaskUtil;
import com.prirara.tribe.android.util.RxBus;
import com.prirara.tribe.android.event.PublishBlogEvent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static com.prirara.tribe.android.module.feed.FeedTests.as;
import static com.prirara.tribe.android.module.feed.FeedTests.feature;
import static com.prirara.tribe.android.module.feed.FeedTests.items;
import static com.prirara.tribe.android.module.feed.FeedTests.post;
import static com.prirara.tribe.android.module.feed.FeedTests.row;
import static com.prirara.tribe.android.module.feed.FeedTests.settle;
import static com.prirara.tribe.android.module.feed.FeedTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestCase {

    private MainActivity main;
    private ActivityMainBinding binding;

    private void launchMain() {
        // When called again partway through a test, it starts a new MainActivity and points main
        // and binding at it, so later checks read the new instance.
        main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        binding = DataBindingUtil.getBinding(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The list of the feed tab at position (0 featured, 1 latest, 2 following), once loaded. */
    private RecyclerView feed(int position) {
        Fragment fragment = main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
        // Pager fragments carry the "android:switcher:<pager id>:<position>" tag that
        // FragmentPagerAdapter gives them.
        assertNotNull(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        // The wait also ends when the empty tip shows, so a tab with no posts still returns;
        // callers that need loaded items wait again themselves.
        waitFor(() -> !items(list).isEmpty() || fragment.getView().findViewById(R.id.empty_tip).getVisibility() == View.VISIBLE);
        return list;
    }

    private ItemMainDrawerHeaderBinding drawerHeader() {
        // Row 0 of the drawer list is the header, with the nickname, avatar, shortcuts and
        // check-in.
        return DataBindingUtil.getBinding(row(binding.recyclerView, 0));
    }

    private static void comment(Member member, Blog blog, int times) {
        // Each comment blocks until it is done, so all of them exist on the server when this
        // returns; the block returns null only because as takes a block that yields a value.
        as(member, () -> {
            for (int i = 0; i < times; i++) {
                CommentData data = new CommentData();
                data.content = "comment " + i;
                api().comment(blog.id, data).blockingFirst();
            }
            return null;
        });
    }

    /** Lets the drawer slide as the frames that draw it would. */
    private void slideDrawer() {
        // Thirty steps of 20 ms give 600 ms of looper time. computeScroll runs after each step, so
        // the drawer's drag helper moves the panel until it has fully opened or closed.
        for (int i = 0; i < 30; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            binding.drawerLayout.computeScroll();
        }
    }

    /** Moves the clock frame by frame. */
    private static void frames(long millis) {
        // The loop rounds up to whole 16 ms steps: 300 ms runs 19 steps (304 ms), while 1600 ms
        // runs exactly 100.
        for (long t = 0; t < millis; t += 16) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private void touch(View view, int action) {
        // The arguments are downTime 0, eventTime 0, the action, x 1, y 1 and metaState 0, a point
        // just inside the view's top-left corner; recycle hands the event back to its pool after
        // dispatch.
        MotionEvent event = MotionEvent.obtain(0, 0, action, 1, 1, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void drawerShowsMemberAndTopicsAndBadgeCountsUnread() {
        // other signs in first and me last, so me is the session that posts the blog, and other's
        // three comments on it become me's unread notifications.
        Member other = signIn();
        Member me = signIn();
        Blog blog = post("Blog", "badge", null);
        comment(other, blog, 3);
        // named, then signed in again as the login screen does
        UpdateUserData name = new UpdateUserData();
        name.nickName = "drawer name";
        api().updateUser(name).blockingFirst();
        LoginData login = new LoginData();
        login.mobilePhoneNumber = me.mobilePhoneNumber;
        login.password = "secret1";
        // The login result goes through GlobalManager.onLogin as a real login would, and the
        // header is then expected to show the new nickname.
        GlobalManager.onLogin(api().login(login).blockingFirst());
        launchMain();
        // Six rows are the header plus rows 1 to 5, whose first and last carry topic names.
        waitFor(() -> items(binding.recyclerView).size() == 6);
        assertEquals("drawer name", drawerHeader().nickname.getText().toString());
        assertTrue(texts(row(binding.recyclerView, 1)).contains("综合讨论"));
        assertTrue(texts(row(binding.recyclerView, 5)).contains("新手求助"));
        waitFor(() -> binding.includeMain.notificationCountImage.getVisibility() == View.VISIBLE);
        // The same unread count must appear on the title bar badge and in the drawer.
        assertEquals("3", binding.includeMain.notificationCountImage.getText().toString());
        assertEquals("3", binding.notificationCount.getText().toString());
        // the device is registered for pushes to the member
        waitFor(() -> SERVER.recorded("pushes/devices").stream().anyMatch(body -> me.id.equals(body.get("memberId").getAsString())
                && "com.prirara.tribe.android".equals(body.get("appId").getAsString()) && body.has("deviceId")));

        // past 99 the badge is capped; with the app's notifications off it shows without a count
        comment(other, blog, 97);
        launchMain();
        waitFor(() -> "99+".equals(binding.includeMain.notificationCountImage.getText().toString()));
        api().markNotificationsAsRead().blockingFirst();
        shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        launchMain();
        // Once everything is marked read and app notifications are off, the badge stays visible
        // but has no text.
        waitFor(() -> "".equals(binding.includeMain.notificationCountImage.getText().toString()));
        assertEquals(View.VISIBLE, binding.includeMain.notificationCountImage.getVisibility());
    }

    @Test
    public void feedTabsShowFeaturedWithBannersLatestAndFollowing() {
        // other posts before the second member signs in and follows other, so that post is the
        // only expected item in the following tab.
        Member other = signIn();
        Blog followed = post("Blog", "by the followed", null);
        signIn();
        api().follow(other.id).blockingFirst();
        Blog banner = post("Blog", "banner post", null);
        Blog superPost = post("Blog", "super post", null);
        Blog normal = post("Blog", "featured normal post", null);
        Blog mine = post("Blog", "latest post", null);
        // The posts are featured in a different order than they were posted. The featured list
        // must still start with the banner group and then the Super post.
        feature(superPost, "Super");
        feature(banner, "Banner");
        feature(normal, "Normal");
        launchMain();
        assertEquals(3, binding.includeMain.viewPager.getAdapter().getCount());
        assertEquals("关注", binding.includeMain.viewPager.getAdapter().getPageTitle(2));

        RecyclerView featured = feed(0);
        List<?> items = items(featured);
        // Item 0 of the featured list is not a Blog but a BannerWrapperData that groups the banner
        // posts.
        BannerWrapperData head = (BannerWrapperData) items.get(0);
        assertTrue(head.mBannerBlogs.contains(banner));
        // featured posts first, banners grouped at the head, then Super
        assertEquals(superPost, items.get(1));
        assertEquals("Super", ((Blog) items.get(1)).featuredType);
        assertEquals("Normal", ((Blog) items.get(items.indexOf(normal))).featuredType);
        ItemFeedBannerBinding bannerRow = DataBindingUtil.getBinding(row(featured, 0));
        assertTrue(texts(bannerRow.getRoot()).contains(head.mBannerBlogs.get(0).title));
        bannerRow.getRoot().performClick();
        assertEquals(head.mBannerBlogs.get(0).id,
                BlogDetailActivityBundler.parse(started(main, BlogDetailActivity.class)).mBlog().id);

        List<?> latest = items(feed(1));
        // Latest is newest first, so mine, the last post, heads it; although it was never featured
        // it reads featuredType "Normal", and featured banner posts still appear here as ordinary
        // items.
        assertEquals(mine, latest.get(0));
        assertEquals("Normal", ((Blog) latest.get(0)).featuredType);
        assertTrue(latest.contains(banner));

        // a tab selects its page and is shown in bold
        ViewGroup tabs = (ViewGroup) binding.includeMain.tabLayout.getChildAt(0);
        tabs.getChildAt(2).performClick();
        assertEquals(2, binding.includeMain.viewPager.getCurrentItem());
        TextView followingTab = tabs.getChildAt(2).findViewById(R.id.tv_tab_title);
        assertEquals(Typeface.BOLD, followingTab.getTypeface().getStyle());
        Typeface featuredTab = ((TextView) tabs.getChildAt(0).findViewById(R.id.tv_tab_title)).getTypeface();
        // An unselected tab's typeface may be null or a typeface that isn't bold; either one
        // passes.
        assertTrue(featuredTab == null || !featuredTab.isBold());
        RecyclerView following = feed(2);
        // feed(2) can return as soon as the empty tip shows, so the test waits again for the one
        // followed post.
        waitFor(() -> items(following).size() == 1);
        assertEquals(followed, items(following).get(0));
        assertEquals("by the followed", DataBindingUtil.<ItemFeedBinding>getBinding(row(following, 0)).tvTitle.getText().toString());
    }

    @Test
    public void doubleTapOnTitleReloadsTheVisibleFeedFromTheTop() {
        signIn();
        for (int i = 0; i < 8; i++) {
            post("Blog", "before double tap " + i, null);
        }
        launchMain();
        RecyclerView featured = feed(0);
        // Scrolling away from the top first is what makes the later position-0 check show a scroll
        // back.
        featured.scrollToPosition(7);
        // This post is created after the list has loaded, so only a reload can bring it in.
        Blog fresh = post("Blog", "after double tap", null);
        // Two clicks in a row on the title make the double tap.
        binding.includeMain.titleLayout.performClick();
        binding.includeMain.titleLayout.performClick();
        waitFor(() -> items(featured).contains(fresh));
        row(featured, 0);
        assertEquals(0, ((android.support.v7.widget.LinearLayoutManager) featured.getLayoutManager())
                .findFirstVisibleItemPosition());
        // Only the featured tab that is showing reloads; the latest tab keeps its earlier items,
        // without the new post.
        assertFalse(items(feed(1)).contains(fresh));
    }

    @Test
    public void publishMenuOpensTheEditorForAPostOrALink() {
        signIn();
        launchMain();
        binding.includeMain.editBlog.performClick();
        // editBlog and editLink both open the editor in "create" mode, with blog types "Blog" and
        // "Link".
        WriteBlogActivityBundler.Parser editor = WriteBlogActivityBundler.parse(started(main, WriteBlogActivity.class));
        assertEquals("create", editor.mType());
        assertEquals("Blog", editor.mBlogType());
        binding.includeMain.editLink.performClick();
        assertEquals("Link", WriteBlogActivityBundler.parse(started(main, WriteBlogActivity.class)).mBlogType());
        // the drawer's publish button closes the drawer and opens the menu
        binding.includeMain.titleAvatar.performClick();
        // Every open or close is followed by slideDrawer; without it the drawer would still be
        // moving when isDrawerOpen is checked.
        slideDrawer();
        assertTrue(binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        binding.publish.performClick();
        slideDrawer();
        assertFalse(binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertTrue(binding.includeMain.addBlogMenu.isOpened());
        // back closes the drawer first, then leaves the screen alive
        binding.drawerLayout.openDrawer(GravityCompat.START);
        slideDrawer();
        binding.back.performClick();
        slideDrawer();
        assertFalse(binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        main.onBackPressed();
        assertFalse(main.isFinishing());

        // once the editor has published, the new post can be opened from here
        Blog published = post("Blog", "just published", null);
        // Posting PublishBlogEvent on RxBus stands for the editor finishing; the screen answers
        // with a dialog whose button opens the new post and closes the dialog.
        RxBus.get().post(new PublishBlogEvent(published));
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("发布成功"));
        click(dialog.getWindow().getDecorView(), "查看");
        assertFalse(dialog.isShowing());
        assertEquals(published.id, BlogDetailActivityBundler.parse(started(main, BlogDetailActivity.class)).mBlog().id);
    }

    /** Clicks the text view that shows the text. */
    private static boolean click(View view, String text) {
        // The search is depth-first and the text must match exactly. A match whose performClick
        // returns false lets the search go on to later views, and views that are neither TextView
        // nor ViewGroup are skipped.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void searchAndNotificationsOpen() {
        signIn();
        launchMain();
        binding.includeMain.ivSearch.performClick();
        // Each entry only has to start the expected activity; both the header's notification icon
        // and the drawer footer lead to NotificationActivity.
        started(main, SearchActivity.class);
        binding.includeMain.ivNotificationHeader.performClick();
        started(main, NotificationActivity.class);
        binding.tvNotificationFooter.performClick();
        started(main, NotificationActivity.class);
    }

    @Test
    public void drawerOpensRankingMyPagesAndATopicFeed() {
        Member me = signIn();
        launchMain();
        waitFor(() -> items(binding.recyclerView).size() == 6);
        ItemMainDrawerHeaderBinding header = drawerHeader();
        // Ranking opens the leaderboards, and both avatar and myInfo open the personal screen with
        // the member's own id. collect, log and link open FeedActivity with the COLLECT, LOG and
        // LINK feed types.
        header.ranking.performClick();
        started(main, LeaderboardsActivity.class);
        header.avatar.performClick();
        assertEquals(me.id, PersonalActivityBundler.parse(started(main, PersonalActivity.class)).mUserId());
        binding.myInfo.performClick();
        assertEquals(me.id, PersonalActivityBundler.parse(started(main, PersonalActivity.class)).mUserId());
        header.collect.performClick();
        FeedActivityBundler.Parser collect = FeedActivityBundler.parse(started(main, FeedActivity.class));
        assertEquals(FeedType.COLLECT, collect.mFeedType());
        assertEquals("我的收藏", collect.mTitle());
        header.log.performClick();
        assertEquals(FeedType.LOG, FeedActivityBundler.parse(started(main, FeedActivity.class)).mFeedType());
        header.link.performClick();
        assertEquals(FeedType.LINK, FeedActivityBundler.parse(started(main, FeedActivity.class)).mFeedType());
        // Row 2 of the drawer is a topic, and its feed opens with TOPIC_BLOG and topic id
        // "guides".
        row(binding.recyclerView, 2).performClick();
        FeedActivityBundler.Parser topic = FeedActivityBundler.parse(started(main, FeedActivity.class));
        assertEquals(FeedType.TOPIC_BLOG, topic.mFeedType());
        assertEquals("攻略心得", topic.mTitle());
        assertEquals("guides", topic.mTopicId());
        // the main page entry goes back to the featured tab and closes the drawer
        binding.includeMain.viewPager.setCurrentItem(2);
        binding.drawerLayout.openDrawer(GravityCompat.START);
        slideDrawer();
        header.mainPage.performClick();
        slideDrawer();
        assertEquals(0, binding.includeMain.viewPager.getCurrentItem());
        assertFalse(binding.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void holdToCheckInSucceedsOnceADay() {
        signIn();
        launchMain();
        waitFor(() -> items(binding.recyclerView).size() == 6);
        ItemMainDrawerHeaderBinding header = drawerHeader();
        // frames come as the clock moves, so that a hold takes its time
        ShadowChoreographer.setPaused(true);
        // released early, the ring goes back
        touch(header.checkIn, MotionEvent.ACTION_DOWN);
        assertEquals("签到中…", header.checkIn.getText().toString());
        // A 300 ms hold is released too early, so no check-in is sent and reputation stays 0 after
        // the ring resets.
        frames(300);
        touch(header.checkIn, MotionEvent.ACTION_UP);
        assertEquals("长按签到", header.checkIn.getText().toString());
        frames(2000);
        assertEquals("每日签到", header.checkIn.getText().toString());
        assertFalse(header.checkInProgress.isFinish());
        assertEquals(0, api().membersMe().blockingFirst().reputation);

        touch(header.checkIn, MotionEvent.ACTION_DOWN);
        // A 1600 ms hold completes the check-in, which adds 2 reputation. The request is
        // asynchronous, so the server value is polled.
        frames(1600);
        waitFor(() -> api().membersMe().blockingFirst().reputation == 2);
        touch(header.checkIn, MotionEvent.ACTION_UP);
        // The latest dialog after the check-in is the message checked by its text, and it is
        // dismissed before the completed layout is awaited.
        Dialog task = ShadowDialog.getLatestDialog();
        assertTrue(texts(task.getWindow().getDecorView()).contains("每天签到都能获得声望"));
        task.dismiss();
        waitFor(() -> {
            settle();
            return header.checkInCompleteLayout.getVisibility() == View.VISIBLE;
        });

        // A second hold on the same day gets a new dialog. The wait compares it with task so the
        // old dialog isn't mistaken for it, and reputation must stay at 2.
        frames(3000);
        touch(header.checkIn, MotionEvent.ACTION_DOWN);
        frames(1600);
        waitFor(() -> ShadowDialog.getLatestDialog() != task && ShadowDialog.getLatestDialog() != null);
        Dialog refused = ShadowDialog.getLatestDialog();
        // After 100 ms more of frames the refusal dialog must still be showing.
        frames(100);
        assertTrue(refused.isShowing());
        assertTrue(texts(refused.getWindow().getDecorView()).contains("今天已经签到过了"));
        assertEquals(2, api().membersMe().blockingFirst().reputation);
    }

    @Test
    public void feedbackRefusesAnEmptyMessageAndSendsAWrittenOne() {
        Member me = signIn();
        launchMain();
        binding.writeFeedback.performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // findBinding walks up from the input view to the root bound by the dialog's layout.
        DialogFeedbackLayoutBinding feedback = DataBindingUtil.findBinding(dialog.findViewById(R.id.feedback_input));
        // Submit is disabled while the input is empty and becomes enabled once text is entered.
        assertFalse(feedback.submit.isEnabled());

        feedback.feedbackInput.setText("the feed is great " + me.id);
        settle();
        assertTrue(feedback.submit.isEnabled());
        feedback.submit.performClick();
        waitFor(() -> !dialog.isShowing());
        assertEquals("感谢你的反馈", ShadowToast.getTextOfLatestToast());
        // The server must have recorded the exact message together with the sender's id as
        // recordedBy.
        assertTrue(SERVER.recorded("admin/feedbacks").stream().anyMatch(body ->
                ("the feed is great " + me.id).equals(body.get("feedbackMessage").getAsString())
                        && me.id.equals(body.get("recordedBy").getAsString())));
    }

    @Test
    public void taskPanelCountsUndoneTasksAndOpensItsGuides() {
        Member other = signIn();
        Blog othersPost = post("Blog", "to be liked", null);
        signIn();
        launchMain();
        assertEquals(View.VISIBLE, binding.includeMain.taskLayout.getVisibility());
        // The panel lists 6 tasks, and 4 of them count as undone for the member who signed in
        // last.
        assertEquals("4", binding.includeMain.taskNumber.getText().toString());
        assertEquals(6, items(binding.includeMain.taskList).size());
        // opened at start; a tap on its header folds it and another unfolds it
        assertEquals(R.drawable.ic_arrow_down, shadowOf(binding.includeMain.taskArrow.getDrawable()).getCreatedFromResId());
        binding.includeMain.taskHeader.performClick();
        assertEquals(R.drawable.ic_arrow_up, shadowOf(binding.includeMain.taskArrow.getDrawable()).getCreatedFromResId());

        // Rows 3 and 2 open guide dialogs with 2 and 3 steps, while rows 0 and 4 are disabled.
        row(binding.includeMain.taskList, 3).performClick();
        Dialog checkInGuide = ShadowDialog.getLatestDialog();
        assertTrue(texts(checkInGuide.getWindow().getDecorView()).contains("如何签到"));
        assertEquals(2, items(checkInGuide.findViewById(R.id.guide_list)).size());
        checkInGuide.dismiss();
        row(binding.includeMain.taskList, 2).performClick();
        Dialog reputationGuide = ShadowDialog.getLatestDialog();
        assertTrue(texts(reputationGuide.getWindow().getDecorView()).contains("如何查看声望"));
        assertEquals(3, items(reputationGuide.findViewById(R.id.guide_list)).size());
        reputationGuide.dismiss();
        // a done task and a task without a guide can't be tapped
        assertFalse(row(binding.includeMain.taskList, 0).isEnabled());
        assertFalse(row(binding.includeMain.taskList, 4).isEnabled());

        // liking a post in the home feed does the like task
        RecyclerView latest = feed(1);
        waitFor(() -> items(latest).contains(othersPost));
        // Liking another member's post in the latest tab completes the like task. The count drops
        // from 4 to 3, a dialog names the task, and the post's author sees likesCount 1 through
        // the API.
        DataBindingUtil.<ItemFeedBinding>getBinding(row(latest, items(latest).indexOf(othersPost))).llLike.performClick();
        waitFor(() -> "3".equals(binding.includeMain.taskNumber.getText().toString()));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("赞一篇文章"));
        assertEquals(1, as(other, () -> api().getBlog(othersPost.id).blockingFirst()).likesCount);
    }

    @Test
    public void taskCountsFollowTheStoredTasks() {
        signIn();
        Blog[] read = {post("Blog", "read 1", null), post("Blog", "read 2", null), post("Blog", "read 3", null)};
        // With these three flags stored before launch, the count read after the drawer has opened
        // and closed is expected to be 1.
        MagicTribeApplication.getSharedPreference().putBoolean("task_like_post", true);
        MagicTribeApplication.getSharedPreference().putBoolean("task_view_reputation", true);
        MagicTribeApplication.getSharedPreference().putBoolean("task_check_in", true);
        launchMain();
        NewTaskUtil.readPost(main, read[0]);
        NewTaskUtil.readPost(main, read[1]);
        // read[1] is read twice to show that a repeat doesn't count; two distinct posts leave task
        // 4 undone.
        NewTaskUtil.readPost(main, read[1]);
        assertFalse(NewTaskUtil.getTasks().get(4).done);
        binding.drawerLayout.openDrawer(GravityCompat.START);
        slideDrawer();
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        slideDrawer();
        assertEquals("1", binding.includeMain.taskNumber.getText().toString());

        // The third distinct post completes task 4. Its dialog's positive button leads to an
        // all-done dialog, and a fresh launch then hides the panel with GONE.
        NewTaskUtil.readPost(main, read[2]);
        assertTrue(NewTaskUtil.getTasks().get(4).done);
        Dialog readDone = ShadowDialog.getLatestDialog();
        assertTrue(texts(readDone.getWindow().getDecorView()).contains("你已经读完3篇文章"));
        readDone.findViewById(R.id.tv_positive).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("新手任务全部完成"));
        launchMain();
        assertEquals(View.GONE, binding.includeMain.taskLayout.getVisibility());
    }
}
