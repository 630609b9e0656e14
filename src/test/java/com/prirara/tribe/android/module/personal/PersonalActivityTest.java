/*
 * Tests the personal page, where row 0 of personal_list is the member header and posts or the bio
 * follow. It also provides helpers that other tests import: post and named make server data under
 * the stored session, and row, count and text read lists and views. Row counts include the header:
 * one post gives 2 rows, and a first page of 20 posts gives 21. actAs grants a server role and
 * more opens a post's popup menu.
 */
package com.prirara.tribe.android.module.personal;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prirara.tribe.android.AppTestCase;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.model.data.UploadBlogData;
import com.prirara.tribe.android.model.data.UserProfileData;
import com.prirara.tribe.android.model.entity.Blog;
import com.prirara.tribe.android.model.entity.BlogData;
import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.module.blogdetail.BlogDetailActivity;
import com.prirara.tribe.android.module.blogdetail.BlogDetailActivityBundler;
import com.prirara.tribe.android.module.editprofile.EditProfileActivity;
import com.prirara.tribe.android.module.follow.FollowActivity;
import com.prirara.tribe.android.module.follow.FollowActivityBundler;
import com.prirara.tribe.android.module.webview.WebViewActivity;
import com.prirara.tribe.android.module.webview.WebViewActivityBundler;
import com.prirara.tribe.android.util.GlobalManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import in.workarounds.bundler.Bundler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalActivityTest extends AppTestCase {

    /** A post by the member whose session is stored; a link post when link is given. */
    public static Blog post(String title, String link) {
        // Each call signs up a new member through signIn, so the member whose session is stored
        // after it is the one returned.
        BlogData text = new BlogData();
        text.type = "text";
        text.data = title + " text";
        return api().postBlog(new UploadBlogData(link == null ? "Blog" : "Link", Collections.singletonList(text), title,
                link, link == null ? null : "link title", new ArrayList<>(), new ArrayList<>(), null)).blockingFirst();
    }

    /** A new member with a nickname and bio, whose session is now the stored one. */
    public static Member named(String nickName, String bio) {
        Member m = signIn();
        api().updateProfile(new UserProfileData(null, nickName, null, bio)).blockingFirst();
        return m;
    }

    /** The view of the list's row at position, once it is laid out. */
    public static View row(Activity activity, int list, int position) {
        // Waits for the holder at that position and then returns its view. Positions that are
        // never laid out keep the condition false.
        RecyclerView rv = activity.findViewById(list);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static int count(Activity activity, int list) {
        // Returns 0 while no adapter is set, so conditions can be checked before the list is
        // filled without a NullPointerException.
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(list)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private PersonalActivity open(String id, int rows) {
        // rows includes the header, so a member with no posts gives 1.
        PersonalActivity activity = launch(PersonalActivity.class,
                Bundler.personalActivity(id).intent(RuntimeEnvironment.getApplication()));
        waitFor(() -> count(activity, R.id.personal_list) == rows);
        return activity;
    }

    private View header(Activity activity) {
        return row(activity, R.id.personal_list, 0);
    }


    @Test
    public void othersPageShowsHeaderAndPagesThroughPosts() {
        Member owner = named("owner", "about me");
        // The 21 posts are made as owner; signIn then switches to a viewer, so the page is someone
        // else's.
        for (int i = 0; i < 21; i++) post("post " + i, null);
        signIn();
        // 21 rows are the header plus a first page of 20 posts. The 21st post needs the next page.
        PersonalActivity activity = open(owner.id, 21);
        assertEquals("owner", text(header(activity), R.id.nickname));
        assertEquals("新来者", text(header(activity), R.id.community_title)); // the rank title of level 1
        assertEquals("0", text(header(activity), R.id.follower_count));
        assertEquals(View.GONE, activity.findViewById(R.id.logout).getVisibility());
        assertEquals(View.GONE, header(activity).findViewById(R.id.avatarBackground).getVisibility());
        // Newest first, so row 1 holds "post 20".
        assertEquals("post 20", text(row(activity, R.id.personal_list, 1), R.id.title));

        RecyclerView list = activity.findViewById(R.id.personal_list);
        // The title background is transparent at the top and reaches 0.9 alpha once scrolled.
        assertEquals(0f, activity.findViewById(R.id.title_bg).getAlpha(), 0);
        list.scrollBy(0, 100000);
        // Scrolling to the end loads the last post: 22 rows, the header plus 21 posts.
        waitFor(() -> count(activity, R.id.personal_list) == 22);
        assertEquals(0.9f, activity.findViewById(R.id.title_bg).getAlpha(), 0.001);
        // Scrolling away and back with nothing left to load must not fetch or append again, so the
        // count stays 22.
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(22, count(activity, R.id.personal_list));
        // The last row, index 21, is the oldest post.
        assertEquals("post 0", text(row(activity, R.id.personal_list, 21), R.id.title));

        // a profile update refetches the member and its first page; paging then goes on again
        GlobalManager.onMemberUpdate(api().membersMe().blockingFirst());
        // Back to 21 rows, only the refetched first page.
        waitFor(() -> count(activity, R.id.personal_list) == 21);
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        waitFor(() -> count(activity, R.id.personal_list) == 22);
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void followAndUnfollowFromTheHeader() {
        Member owner = named("followed", null);
        signIn();
        PersonalActivity activity = open(owner.id, 1);
        // A viewer who does not follow sees the follow prompt.
        assertEquals("+ 关注", text(header(activity), R.id.follow_text));

        header(activity).findViewById(R.id.follow_text).performClick();
        // The follower count and label change after the request; the server's isFollowing flag
        // agrees.
        waitFor(() -> "1".equals(text(header(activity), R.id.follower_count)));
        assertEquals("已关注", text(header(activity), R.id.follow_text));
        assertTrue(api().getPerson(owner.id).blockingFirst().isFollowing);

        // Moves the main looper clock on a second between the two taps on the same control.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        header(activity).findViewById(R.id.follow_text).performClick();
        waitFor(() -> "0".equals(text(header(activity), R.id.follower_count)));
        assertEquals("+ 关注", text(header(activity), R.id.follow_text));
        assertFalse(api().getPerson(owner.id).blockingFirst().isFollowing);
    }

    @Test
    public void ownPageOffersEditingAndOpensFollowingAndFans() {
        Member me = named("me", "my bio");
        post("mine", null);
        // 2 rows: the header plus the one post.
        PersonalActivity activity = open(me.id, 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.logout).getVisibility());
        // INVISIBLE and not GONE: the follow control keeps its place on one's own page.
        assertEquals(View.INVISIBLE, header(activity).findViewById(R.id.follow_text).getVisibility());
        // A dialog appears on the first visit to one's own page; it is dismissed so later steps
        // start with no dialog in front.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // The server is updated first, then GlobalManager is told, which makes the page redraw the
        // header with the new nickname.
        Member renamed = api().updateProfile(new UserProfileData(null, "me again", null, null)).blockingFirst();
        GlobalManager.onMemberUpdate(renamed);
        waitFor(() -> "me again".equals(text(header(activity), R.id.nickname)));

        header(activity).findViewById(R.id.avatarBackground).performClick();
        started(activity, EditProfileActivity.class);
        header(activity).findViewById(R.id.follow_layout).performClick();
        Intent following = started(activity, FollowActivity.class);
        assertEquals(me.id, FollowActivityBundler.parse(following).mMemberId());
        // The defaults passed to mIsFollow are the opposite of the expected value, so a missing
        // extra would fail the check: following is true here and fans is false.
        assertTrue(FollowActivityBundler.parse(following).mIsFollow(false));
        header(activity).findViewById(R.id.fans_layout).performClick();
        assertFalse(FollowActivityBundler.parse(started(activity, FollowActivity.class)).mIsFollow(true));
    }

    @Test
    public void introductionTabShowsTheBioOrItsHint() {
        Member owner = named("writer", "I write");
        post("one", null);
        signIn();
        PersonalActivity activity = open(owner.id, 2);
        // The introduction tab replaces the post rows with one bio row. A hint view marks the bio
        // row, and a more view marks a post row.
        header(activity).findViewById(R.id.personal_header_introduction_layout).performClick();
        waitFor(() -> count(activity, R.id.personal_list) == 2
                && row(activity, R.id.personal_list, 1).findViewById(R.id.hint) != null);
        View bio = row(activity, R.id.personal_list, 1);
        assertEquals("I write", text(bio, R.id.content));
        // With a bio set, the placeholder hint is hidden.
        assertEquals(View.GONE, bio.findViewById(R.id.hint).getVisibility());
        assertEquals(View.VISIBLE, header(activity).findViewById(R.id.personal_header_introduction_line).getVisibility());

        header(activity).findViewById(R.id.personal_header_log_layout).performClick();
        waitFor(() -> row(activity, R.id.personal_list, 1).findViewById(R.id.more) != null);
        assertEquals("one", text(row(activity, R.id.personal_list, 1), R.id.title));

        // silent is now the signed-in member viewing its own page with no posts, so 1 row before
        // the tab is opened.
        Member silent = named("silent", null);
        PersonalActivity other = open(silent.id, 1);
        header(other).findViewById(R.id.personal_header_introduction_layout).performClick();
        waitFor(() -> count(other, R.id.personal_list) == 2);
        // A null bio shows the hint instead.
        assertEquals(View.VISIBLE, row(other, R.id.personal_list, 1).findViewById(R.id.hint).getVisibility());
    }

    @Test
    public void postRowOpensThePostItsCommentsAndItsLink() {
        Member owner = named("linker", null);
        Blog link = post("a link", "https://example.org/page");
        signIn();
        PersonalActivity activity = open(owner.id, 2);
        View row = row(activity, R.id.personal_list, 1);
        // A link post shows its address on the row.
        assertEquals("https://example.org/page", text(row, R.id.link_url));

        row.performClick();
        Activity detail = follow(activity);
        assertEquals(BlogDetailActivity.class, detail.getClass());
        assertEquals(link.id, BlogDetailActivityBundler.parse(detail.getIntent()).mBlog().id);
        row.findViewById(R.id.comment).performClick();
        // The comment button opens the same detail screen with mFromComment set; the default false
        // means only a set extra passes.
        assertTrue(BlogDetailActivityBundler.parse(started(activity, BlogDetailActivity.class)).mFromComment(false));
        row.findViewById(R.id.link_layout).performClick();
        Activity web = follow(activity);
        assertEquals(WebViewActivity.class, web.getClass());
        assertEquals("https://example.org/page", WebViewActivityBundler.parse(web.getIntent()).mUrl());
        // The web screen gets both the address and the link title given in post.
        assertEquals("link title", WebViewActivityBundler.parse(web.getIntent()).mTitle());
    }

    @Test
    public void likeAndUnlikeAPost() {
        Member owner = named("liked", null);
        Blog blog = post("likeable", null);
        signIn();
        PersonalActivity activity = open(owner.id, 2);
        // The view with id collection acts as the like toggle here: its text is the like count,
        // and the server's liked flag follows it.
        row(activity, R.id.personal_list, 1).findViewById(R.id.collection).performClick();
        waitFor(() -> "1".equals(text(row(activity, R.id.personal_list, 1), R.id.collection)));
        assertTrue(api().getBlog(blog.id).blockingFirst().liked);

        // Moves the clock on a second before the second tap, as in the follow test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(activity, R.id.personal_list, 1).findViewById(R.id.collection).performClick();
        waitFor(() -> "0".equals(text(row(activity, R.id.personal_list, 1), R.id.collection)));
        assertFalse(api().getBlog(blog.id).blockingFirst().liked);
    }

    /** Gives the signed-in member the role on the server; the app learns it from the server's member. */
    private static void actAs(String role) {
        // The role is set on the server against the signed-in member's phone number. GlobalManager
        // is then given a fresh copy of the member so the app sees the role.
        SERVER.setRole(api().membersMe().blockingFirst().mobilePhoneNumber, role);
        GlobalManager.onMemberInit(api().membersMe().blockingFirst());
    }

    private PopupWindow more(PersonalActivity activity) {
        // Opens the popup of the first post row, position 1, and returns the latest popup from the
        // application shadow.
        row(activity, R.id.personal_list, 1).findViewById(R.id.more).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void moreSharesForMembersAndCopiesTheLink() {
        Member owner = named("shared", null);
        post("to share", null);
        signIn();
        PersonalActivity activity = open(owner.id, 2);
        // A plain member gets the share popup; copying the link closes it, puts an address
        // starting with "http" on the clipboard and shows a toast.
        PopupWindow share = more(activity);
        assertTrue(share.isShowing());
        share.getContentView().findViewById(R.id.copy_link).performClick();
        assertFalse(share.isShowing());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("http"));
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreForACuratorFeaturesThePost() {
        Member owner = named("curated", null);
        Blog blog = post("to feature", null);
        signIn();
        actAs("Curator");
        PersonalActivity activity = open(owner.id, 2);
        PopupWindow operating = more(activity);
        // For a curator, share and cancel show and the like-boost entry is hidden.
        assertEquals(View.VISIBLE, operating.getContentView().findViewById(R.id.share_text).getVisibility());
        assertEquals(View.GONE, operating.getContentView().findViewById(R.id.like_text).getVisibility());
        assertEquals(View.VISIBLE, operating.getContentView().findViewById(R.id.cancel).getVisibility());
        operating.getContentView().findViewById(R.id.feature_text).performClick();
        assertFalse(operating.isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Featuring needs a confirm in a dialog; the toast shows that the request came back, and
        // the server then reports featuredType "Normal".
        dialog.findViewById(R.id.ok_text).performClick();
        waitFor(() -> "加精成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Normal", api().getBlog(blog.id).blockingFirst().featuredType);
    }

    @Test
    public void moreForALeaderAddsLikes() {
        Member owner = named("boosted", null);
        Blog blog = post("to boost", null);
        signIn();
        actAs("Leader");
        PersonalActivity activity = open(owner.id, 2);
        PopupWindow operating = more(activity);
        // For a leader, the like-boost entry is visible.
        assertEquals(View.VISIBLE, operating.getContentView().findViewById(R.id.like_text).getVisibility());
        operating.getContentView().findViewById(R.id.like_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_text).performClick();
        waitFor(() -> "加赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // A post with no likes reports 10 after one confirmed boost.
        assertEquals(10, api().getBlog(blog.id).blockingFirst().likesCount);
    }

    @Test
    public void introductionActivityShowsItsText() {
        // The text comes from the bundle. A null bio shows the placeholder line instead, checked
        // after the back button finishes the first screen.
        Activity activity = launch(IntroductionActivity.class,
                Bundler.introductionActivity("hello there").intent(RuntimeEnvironment.getApplication()));
        View root = activity.findViewById(android.R.id.content);
        assertTrue(hasText(root, "hello there"));
        assertTrue(hasText(root, "个人简介"));
        // hasText only matches visible views, so a hidden placeholder counts as absent.
        assertFalse(hasText(root, "还没有个人简介"));
        activity.findViewById(R.id.back_image).performClick();
        assertTrue(activity.isFinishing());

        Activity empty = launch(IntroductionActivity.class,
                Bundler.introductionActivity(null).intent(RuntimeEnvironment.getApplication()));
        assertTrue(hasText(empty.findViewById(android.R.id.content), "还没有个人简介"));
    }

    /**
     * Walks the tree depth first and returns on the first TextView whose whole text equals the
     * string and which is itself VISIBLE. The parents' visibility is not checked.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)
                && view.getVisibility() == View.VISIBLE) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
