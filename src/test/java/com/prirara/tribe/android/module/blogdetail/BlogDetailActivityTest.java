/*
 * Tests the post detail screen end to end against the test backend. Posts, comments, likes and
 * roles are set up through the API as several members, switching sessions with member or use. The
 * screen is then opened with a Bundler intent and read through its data binding: the
 * MultiTypeAdapter's items give the order of row types, and row scrolls to a position and returns
 * that row's binding. Actions go through clicks, popups, dialogs and activities started for a
 * result, and their effects are checked both on screen and by fetching the post from the server
 * again.
 */
package com.prirara.tribe.android.module.blogdetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.prirara.tribe.android.AppTestCase;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ActivityCommentBinding;
import com.prirara.tribe.android.databinding.ActivityShowBlogBinding;
import com.prirara.tribe.android.databinding.ItemBlogCommentFooterBinding;
import com.prirara.tribe.android.databinding.ItemBlogCommentHeaderBinding;
import com.prirara.tribe.android.databinding.ItemBlogCommentViewHeaderBinding;
import com.prirara.tribe.android.databinding.ItemBlogContentBinding;
import com.prirara.tribe.android.databinding.ItemBlogHeaderBinding;
import com.prirara.tribe.android.databinding.ItemBlogKeywordsBinding;
import com.prirara.tribe.android.databinding.ItemBlogLikeBinding;
import com.prirara.tribe.android.databinding.ItemBlogLinkBinding;
import com.prirara.tribe.android.model.data.CommentData;
import com.prirara.tribe.android.model.data.UploadBlogData;
import com.prirara.tribe.android.model.data.UploadImageData;
import com.prirara.tribe.android.model.data.UserProfileData;
import com.prirara.tribe.android.model.entity.Blog;
import com.prirara.tribe.android.model.entity.BlogData;
import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.module.blogdetail.model.BlogContentViewModel;
import com.prirara.tribe.android.module.blogdetail.model.BlogFooterViewModel;
import com.prirara.tribe.android.module.blogdetail.model.CommentFooterViewModel;
import com.prirara.tribe.android.module.blogdetail.model.CommentHeaderViewModel;
import com.prirara.tribe.android.module.blogdetail.model.LikeViewModel;
import com.prirara.tribe.android.module.blogdetail.model.LinkViewModel;
import com.prirara.tribe.android.module.blogdetail.model.TagViewModel;
import com.prirara.tribe.android.module.blogdetail.model.WriteCommentViewModel;
import com.prirara.tribe.android.module.personal.PersonalActivity;
import com.prirara.tribe.android.module.personal.PersonalActivityBundler;
import com.prirara.tribe.android.module.search.SearchActivity;
import com.prirara.tribe.android.module.search.SearchActivityBundler;
import com.prirara.tribe.android.module.webview.WebViewActivity;
import com.prirara.tribe.android.module.writeblog.WriteBlogActivity;
import com.prirara.tribe.android.module.writeblog.WriteBlogActivityBundler;
import com.prirara.tribe.android.module.writecomment.WriteCommentActivity;
import com.prirara.tribe.android.module.writecomment.WriteCommentActivityBundler;
import com.prirara.tribe.android.util.GlobalManager;

import androidx.test.platform.app.InstrumentationRegistry;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import in.workarounds.bundler.Bundler;
import me.drakeet.multitype.MultiTypeAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BlogDetailActivityTest extends AppTestCase {

    /** A 1×1 PNG. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    /** A 1×1 GIF. */
    private static final String GIF = "R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7";

    /**
     * type chooses the kind of content row; the values used here are text and image, and for an
     * image data holds its URL.
     */
    static BlogData piece(String type, String data) {
        BlogData piece = new BlogData();
        piece.type = type;
        piece.data = data;
        return piece;
    }

    static String uploadImage() {
        // Each call uploads the same PNG again and returns the image URL the server gives for it.
        return api().uploadImage(new UploadImageData(PNG, "png", "a.png")).blockingFirst().imageUrl;
    }

    /** A post by the signed-in member. */
    static Blog post(String type, String title, String link, List<String> keywords, BlogData... content) {
        // A link title is sent only when a link is given, as "Page of " plus the post title; the
        // link-row test expects "Page of Linked" for the title "Linked".
        return api().postBlog(new UploadBlogData(type, Arrays.asList(content), title,
                link, link == null ? null : "Page of " + title, keywords, Collections.singletonList("1"), null)).blockingFirst();
    }

    static Blog post(String title) {
        // A Blog post with one text piece whose body repeats the title, for example "body of
        // Liked".
        return post("Blog", title, null, null, piece("text", "body of " + title));
    }

    /** Comments as the signed-in member; answers the comment's id. */
    static String comment(Blog blog, String parentId, String text) throws InterruptedException {
        // The pause keeps creation times apart, so the order checks on comments and replies cannot
        // tie.
        Thread.sleep(5); // apart in time from the one before
        CommentData data = new CommentData();
        data.content = text;
        data.parentId = parentId;
        // The comment call returns an untyped map, and only its id is read.
        return (String) ((Map<?, ?>) api().comment(blog.id, data).blockingFirst()).get("id");
    }

    /** Registers a member with that nickname; its session is the app's from now on. */
    static Member member(String nickName) {
        // Each call registers a new member, so two calls give two members and leave the second
        // one's session in the app.
        Member member = signIn();
        api().updateProfile(new UserProfileData(null, nickName, null, null)).blockingFirst();
        return member;
    }

    /** Gives the member the role on the server, then makes its session and member the app's, as a login does. */
    static void use(Member member, String role) {
        // The role is set on the server first, so the member fetched afterwards for onMemberInit
        // already carries it.
        SERVER.setRole(member.mobilePhoneNumber, role);
        GlobalManager.onLogin(member);
        GlobalManager.onMemberInit(api().membersMe().blockingFirst());
    }

    BlogDetailActivity open(Blog blog, boolean fromComment) {
        Intent intent = Bundler.blogDetailActivity(blog).mFromComment(fromComment).intent(RuntimeEnvironment.getApplication());
        BlogDetailActivity activity = launch(BlogDetailActivity.class, intent);
        // open returns only after the adapter holds at least one item, so the first fetch has been
        // applied before any row is read.
        waitFor(() -> items(activity).size() > 0);
        return activity;
    }

    static ActivityShowBlogBinding binding(Activity activity) {
        // The first child of the content view is the root of the activity's layout, and getBinding
        // returns the binding already attached to it.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    static List<?> items(BlogDetailActivity activity) {
        return ((MultiTypeAdapter) binding(activity).recyclerView.getAdapter()).getItems();
    }

    static int indexOf(BlogDetailActivity activity, Class<?> type, int nth) {
        List<?> items = items(activity);
        for (int i = 0; i < items.size(); i++) {
            // nth only counts down on matches, so nth 0 gives the first item of that type. For
            // example, with items [header, comment, comment] and nth 1, the loop returns 2.
            if (type.isInstance(items.get(i)) && nth-- == 0) {
                return i;
            }
        }
        // If there is no match, or fewer than nth+1 matches, the test fails instead of getting -1.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Scrolls the row into view, as the user does, and answers its binding. */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T row(BlogDetailActivity activity, int position) {
        RecyclerView list = binding(activity).recyclerView;
        // A one-slot array lets the lambda pass the holder out, because a captured local variable
        // must be effectively final.
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        // again and again: a row above may grow when its image arrives
        waitFor(() -> {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            return (holder[0] = list.findViewHolderForAdapterPosition(position)) != null;
        });
        // The caller's target type chooses the binding class, so asking for the wrong binding
        // fails with a ClassCastException at the call site.
        return (T) ((BlogViewHolder<?>) holder[0]).mBinding;
    }

    static <T extends ViewDataBinding> T row(BlogDetailActivity activity, Class<?> type, int nth) {
        return row(activity, indexOf(activity, type, nth));
    }

    /** The text of every content row after the write-comment row: the comments and replies in order. */
    static List<String> commentTexts(BlogDetailActivity activity) {
        List<String> texts = new ArrayList<>();
        // Starting at the write-comment row leaves out the text rows of the post body above it.
        for (int i = indexOf(activity, WriteCommentViewModel.class, 0); i < items(activity).size(); i++) {
            if (items(activity).get(i) instanceof BlogContentViewModel) {
                // row scrolls to each comment in turn, so even comments far down the list are read
                // from views that have been bound.
                texts.add(((ItemBlogContentBinding) row(activity, i)).textItem.getText().toString());
            }
        }
        return texts;
    }

    static Blog server(Blog blog) {
        // A fresh fetch from the server, so liked, collected and the counts reflect the server and
        // not the screen.
        return api().getBlog(blog.id).blockingFirst();
    }

    @Test
    public void showsThePostWithLikesKeywordsAndCommentsInOrder() throws Exception {
        // Ann posts one text and two images, PNG then GIF. Bob likes the post and comments twice,
        // then Ann, Bob and Ann again reply, with use switching the session between them.
        Member ann = member("Ann");
        Blog blog = post("Blog", "A day out", null, Arrays.asList("sea", "sun"),
                piece("text", "We went to the sea."), piece("image", uploadImage()),
                piece("image", api().uploadImage(new UploadImageData(GIF, "gif", "a.gif")).blockingFirst().imageUrl));
        Member bob = member("Bob");
        api().likePost(blog.id).blockingFirst();
        String first = comment(blog, null, "first");
        comment(blog, null, "second");
        use(ann, "User");
        String toFirst = comment(blog, first, "to first");
        use(bob, "User");
        comment(blog, toFirst, "to Ann");
        use(ann, "User");
        comment(blog, first, "also to first");

        BlogDetailActivity activity = open(blog, false);

        ItemBlogHeaderBinding header = row(activity, 0);
        assertEquals("A day out", header.title.getText().toString());
        assertEquals("Ann", header.name.getText().toString());
        assertEquals("1", header.likeText.getText().toString());
        // No link was given, so row 1 is the first content piece and not a link row.
        assertFalse(items(activity).get(1) instanceof LinkViewModel);
        assertEquals("We went to the sea.", ((ItemBlogContentBinding) row(activity, 1)).textItem.getText().toString());
        ItemBlogContentBinding image = row(activity, 2);
        assertEquals(View.VISIBLE, image.imageItemLayout.getVisibility());
        // The image row's layout gets exactly one child once its picture has loaded.
        waitFor(() -> image.imageLayout.getChildCount() == 1);
        ItemBlogContentBinding gif = row(activity, 3);
        assertEquals(View.VISIBLE, gif.gifItem.getVisibility());
        // A GIF is shown in its own view, and the plain image layout is hidden.
        assertEquals(View.GONE, gif.imageItemLayout.getVisibility());
        ItemBlogLikeBinding likes = row(activity, LikeViewModel.class, 0);
        assertEquals(1, likes.likeRecycler.getAdapter().getItemCount());
        ItemBlogKeywordsBinding keywords = row(activity, TagViewModel.class, 0);
        assertEquals("sea", ((TextView) keywords.tflKeywords.getChildAt(0).findViewById(R.id.tv_keyword)).getText().toString());
        assertEquals("sun", ((TextView) keywords.tflKeywords.getChildAt(1).findViewById(R.id.tv_keyword)).getText().toString());
        ItemBlogCommentViewHeaderBinding commentHeader = row(activity, WriteCommentViewModel.class, 0);
        // The header counts all five comments and replies, not just the two top-level comments.
        assertEquals("评论 5", commentHeader.blogComment.getText().toString());
        // newest comment first; each one's replies at every depth in time order
        assertEquals(Arrays.asList("second", "first", "to first", "回复 Ann：to Ann", "also to first"), commentTexts(activity));
        assertTrue(items(activity).get(items(activity).size() - 1) instanceof BlogFooterViewModel);
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading dialog is gone
        // the bottom bar, for a viewer who has not collected it
        assertEquals("收藏", binding(activity).collect.getText().toString());
        assertEquals(View.VISIBLE, binding(activity).bottomLayout.getVisibility());
    }

    @Test
    public void openedFromACommentScrollsToTheComments() throws Exception {
        member("Ann");
        BlogData[] content = new BlogData[12];
        for (int i = 0; i < content.length; i++) {
            // Twelve text rows push the comments below the first screen, so a scroll down to them
            // changes the first visible position.
            content[i] = piece("text", "line " + i);
        }
        Blog blog = post("Blog", "Long", null, null, content);
        for (int i = 0; i < 6; i++) {
            comment(blog, null, "comment " + i);
        }

        BlogDetailActivity plain = open(blog, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Opened normally, the list stays at the top after a second of idling.
        assertEquals(0, ((LinearLayoutManager) binding(plain).recyclerView.getLayoutManager()).findFirstVisibleItemPosition());

        BlogDetailActivity fromComment = open(blog, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Opened from a comment, the first visible row is the one right after the write-comment
        // row, that is, the first comment.
        assertEquals(indexOf(fromComment, WriteCommentViewModel.class, 0) + 1,
                ((LinearLayoutManager) binding(fromComment).recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void anotherPostReplacesThisOneAndBackCloses() {
        member("Ann");
        Blog plain = post("Plain");
        // The last argument gives this post an uploaded background image; the plain post has none.
        Blog pictured = api().postBlog(new UploadBlogData("Blog", Collections.singletonList(piece("text", "x")),
                "Pictured", null, null, null, Collections.singletonList("1"), uploadImage())).blockingFirst();
        BlogDetailActivity activity = open(plain, false);
        assertEquals(View.VISIBLE, binding(activity).titleBackgroundLayout.getVisibility());
        assertEquals(View.GONE, binding(activity).backgroundImageLayout.getVisibility());

        // onNewIntent with another post reloads the same activity instead of starting a new one.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity,
                Bundler.blogDetailActivity(pictured).intent(activity));
        waitFor(() -> "Pictured".equals(((ItemBlogHeaderBinding) row(activity, 0)).title.getText().toString()));
        // Over a background picture, the header title turns white.
        assertEquals(Color.WHITE, ((ItemBlogHeaderBinding) row(activity, 0)).title.getCurrentTextColor());
        assertEquals(View.GONE, binding(activity).titleBackgroundLayout.getVisibility());
        assertEquals(View.VISIBLE, binding(activity).backgroundImageLayout.getVisibility());
        // the picture lies behind the whole screen, the white texts of the list on it
        shadowOf(Looper.getMainLooper()).idle();
        // The layout pass just before lets the two heights be compared.
        assertEquals(binding(activity).getRoot().getHeight(), binding(activity).backgroundImageLayout.getHeight());

        binding(activity).backImage.performClick();
        // The back image finishes the activity directly.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void likeAndUnlike() {
        member("Ann");
        Blog blog = post("Liked");
        member("Bob");
        BlogDetailActivity activity = open(blog, false);

        // Bob likes a post written by Ann.
        binding(activity).likeImage.performClick();
        waitFor(() -> items(activity).stream().anyMatch(item -> item instanceof LikeViewModel));
        assertTrue(server(blog).liked);
        assertEquals(1, server(blog).likesCount);
        // the first like earned reputation: the like animation plays over the screen
        LottieAnimationView animation = (LottieAnimationView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
        waitFor(() -> animation.getProgress() > 0);
        assertEquals("1", ((ItemBlogHeaderBinding) row(activity, 0)).likeText.getText().toString());
        assertEquals(1, ((ItemBlogLikeBinding) row(activity, LikeViewModel.class, 0)).likeRecycler.getAdapter().getItemCount());

        ((ItemBlogHeaderBinding) row(activity, 0)).likeText.performClick();
        // The tap on the header's like count took the like back; at zero likes the like row leaves
        // the list.
        waitFor(() -> !server(blog).liked);
        waitFor(() -> "0".equals(((ItemBlogHeaderBinding) row(activity, 0)).likeText.getText().toString()));
        assertFalse(items(activity).stream().anyMatch(item -> item instanceof LikeViewModel));
    }

    @Test
    public void collectAndUncollect() {
        member("Ann");
        Blog blog = post("Collected");
        member("Bob");
        BlogDetailActivity activity = open(blog, false);

        binding(activity).collect.performClick();
        waitFor(() -> "已收藏".equals(binding(activity).collect.getText().toString()));
        assertTrue(server(blog).collected);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // a quicker tap would count as a double tap
        binding(activity).collect.performClick();
        waitFor(() -> "收藏".equals(binding(activity).collect.getText().toString()));
        assertFalse(server(blog).collected);
    }

    /** Sends text from the write-comment screen that the detail screen opened, and hands its result back. */
    private void writeComment(BlogDetailActivity activity, String text) {
        // peek leaves the request queued so that follow can still open it, and the same intent is
        // used later to deliver the result.
        ShadowActivity.IntentForResult request = shadowOf(activity).peekNextStartedActivityForResult();
        assertEquals(WriteCommentActivity.class.getName(), request.intent.getComponent().getClassName());
        WriteCommentActivity write = (WriteCommentActivity) follow(activity);
        ActivityCommentBinding comment = DataBindingUtil.getBinding(
                ((ViewGroup) write.findViewById(android.R.id.content)).getChildAt(0));
        comment.commentEdit.setText(text);
        comment.titleLayout.next.performClick();
        waitFor(write::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());
        // The writer's own result code is checked, then RESULT_OK is delivered to the detail
        // screen by hand with no data, after which the new comment must appear on the screen.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void commentOnThePost() {
        member("Ann");
        Blog blog = post("Commented");
        member("Bob");
        BlogDetailActivity activity = open(blog, false);

        ((ItemBlogCommentViewHeaderBinding) row(activity, WriteCommentViewModel.class, 0)).writeComment.performClick();
        // Both the header row's button and the bottom bar's button open the writer for this post;
        // the bottom bar's request is the one that gets answered.
        assertEquals(blog.id, WriteCommentActivityBundler.parse(shadowOf(activity).getNextStartedActivity()).mPostId());
        binding(activity).writeComment.performClick();
        Intent intent = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(blog.id, WriteCommentActivityBundler.parse(intent).mPostId());
        // A comment on the post itself carries no parent id.
        assertNull(WriteCommentActivityBundler.parse(intent).mParentId());
        writeComment(activity, "Nice one");

        waitFor(() -> commentTexts(activity).equals(Collections.singletonList("Nice one")));
        assertEquals("评论 1", ((ItemBlogCommentViewHeaderBinding) row(activity, WriteCommentViewModel.class, 0)).blogComment.getText().toString());
    }

    @Test
    public void replyToACommentAndToAReply() throws Exception {
        member("Ann");
        Blog blog = post("Discussed");
        member("Bob");
        String first = comment(blog, null, "first");
        member("Cid");
        BlogDetailActivity activity = open(blog, false);

        ((ItemBlogCommentFooterBinding) row(activity, CommentFooterViewModel.class, 0)).commentImage.performClick();
        // The first comment footer replies to that comment, so its id is sent as the parent.
        assertEquals(first, WriteCommentActivityBundler.parse(shadowOf(activity).peekNextStartedActivityForResult().intent).mParentId());
        writeComment(activity, "I agree");
        // Two texts now: the comment and the reply to it.
        waitFor(() -> commentTexts(activity).size() == 2);

        ((ItemBlogCommentFooterBinding) row(activity, CommentFooterViewModel.class, 1)).commentImage.performClick();
        // The second footer belongs to the reply Cid just wrote, so the answer to it is shown with
        // "回复 Cid：" before the text.
        writeComment(activity, "Me too");
        waitFor(() -> commentTexts(activity).equals(Arrays.asList("first", "I agree", "回复 Cid：Me too")));
        // The server holds all three, replies included.
        assertEquals(3, server(blog).comments.size());
    }

    /** The titles of the "more" popup, or null when the button is hidden. */
    private List<String> moreMenu(BlogDetailActivity activity) {
        // A hidden button gives null, which is kept apart from an empty menu.
        if (binding(activity).more.getVisibility() != View.VISIBLE) {
            return null;
        }
        binding(activity).more.performClick();
        // The latest popup of the whole application is taken, so it must be the one this click
        // opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ViewGroup container = popup.getContentView().findViewById(R.id.ll_menu_container);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            titles.add(((TextView) container.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    private void clickMenu(BlogDetailActivity activity, String title) {
        // Opens the popup, then finds the view to click by reading the titles again from the
        // latest popup.
        moreMenu(activity);
        ViewGroup container = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.ll_menu_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (((TextView) container.getChildAt(i).findViewById(R.id.tv_title)).getText().toString().equals(title)) {
                container.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    @Test
    public void moreMenuItemsFollowAuthorAndRole() {
        Member ann = member("Ann");
        Blog blog = post("Ann's");
        // Each row gives the role, whether the viewer is the author, and the expected titles
        // joined by commas, or null when the button is hidden. For example, a Curator who is not
        // the author gets no button, while a Leader who is not the author gets all three items.
        String[][] cases = {
                // role, viewer, menu
                {"User", "author", "编辑"},
                {"Curator", "author", "编辑,加精,加赞"},
                {"Leader", "other", "编辑,加精,加赞"},
                {"Curator", "other", null},
                {"User", "other", null},
        };
        Member bob = member("Bob");
        for (String[] c : cases) {
            use(c[1].equals("author") ? ann : bob, c[0]);
            List<String> menu = moreMenu(open(blog, false));
            // The case itself is the assertion message, so a failure names the row that failed.
            assertEquals(Arrays.toString(c), c[2], menu == null ? null : String.join(",", menu));
        }
    }

    @Test
    public void editOpensTheEditorAndTheSavedPostIsShown() {
        member("Ann");
        Blog blog = post("To edit");
        BlogDetailActivity activity = open(blog, false);

        clickMenu(activity, "编辑");
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        // The editor opens in edit mode with the whole post passed to it.
        assertEquals("edit", WriteBlogActivityBundler.parse(intent).mType());
        assertEquals(blog.id, WriteBlogActivityBundler.parse(intent).mBlog().id);
        WriteBlogActivity editor = (WriteBlogActivity) follow(activity);
        EditText title = editor.findViewById(R.id.title_edit);
        title.setText("Edited");
        // The editor saves through the next button inside its title bar.
        editor.findViewById(R.id.include_title).findViewById(R.id.next).performClick();
        waitFor(editor::isFinishing);
        // After the editor finishes, the detail screen shows the new title in its header row.
        waitFor(() -> "Edited".equals(((ItemBlogHeaderBinding) row(activity, 0)).title.getText().toString()));
    }

    @Test
    public void featureThePost() {
        Member ann = member("Ann");
        Blog blog = post("To feature");
        use(ann, "Curator");
        BlogDetailActivity activity = open(blog, false);

        clickMenu(activity, "加精");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.day_spinner)).setSelection(2);
        ((Spinner) dialog.findViewById(R.id.type_spinner)).setSelection(1);
        // The test expects day position 2 to mean three days and type position 1 to mean Super.
        dialog.findViewById(R.id.ok_text).performClick();
        waitFor(() -> "加精成功".equals(ShadowToast.getTextOfLatestToast()));
        Blog featured = server(blog);
        assertEquals("Super", featured.featuredType);
        // For example, 3 × 24 × 3600 × 1000 = 259200000 ms between featuredAt and
        // featuredExpiredAt.
        assertEquals(3 * 24 * 3600 * 1000L, featured.featuredExpiredAt.getTime() - featured.featuredAt.getTime());
    }

    @Test
    public void addLikesToThePost() {
        Member ann = member("Ann");
        Blog blog = post("To like");
        // The author likes her own post once before she is given the Leader role.
        api().likePost(blog.id).blockingFirst();
        use(ann, "Leader");
        BlogDetailActivity activity = open(blog, false);

        clickMenu(activity, "加赞");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.day_spinner)).setSelection(2);
        dialog.findViewById(R.id.ok_text).performClick();
        waitFor(() -> "加赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // 30 beyond the one like, in the post opened again
        assertEquals("31", ((ItemBlogHeaderBinding) row(open(blog, false), 0)).likeText.getText().toString());
    }

    @Test
    public void aRowShownAgainForAnotherPostKeepsTheNewPicture() throws Exception {
        member("Ann");
        // Two latches: asked tells the test that the slow server got the image request, and answer
        // holds back the reply until the test releases it.
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch answer = new CountDownLatch(1);
        HttpServer late = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        late.createContext("/", exchange -> {
            asked.countDown();
            try {
                answer.await();
            } catch (InterruptedException e) {
                // The handler may only throw IOException, so an interruption is wrapped in one.
                throw new IOException(e);
            }
            byte[] png = java.util.Base64.getDecoder().decode(PNG);
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        // A thread pool, so the blocked handler does not stop the server from taking other
        // requests.
        late.setExecutor(Executors.newCachedThreadPool());
        late.start();
        try {
            BlogDetailActivity activity = open(post("Blog", "Slow", null, null,
                    piece("image", "http://127.0.0.1:" + late.getAddress().getPort() + "/late.png")), false);
            // Binding row 1 starts loading the slow image, and the test waits until that request
            // has arrived.
            row(activity, 1);
            assertTrue(asked.await(10, TimeUnit.SECONDS));
            // the row is bound again to the picture of another post while the first one still loads
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity,
                    Bundler.blogDetailActivity(post("Blog", "Quick", null, null, piece("image", uploadImage()))).intent(activity));
            waitFor(() -> "Quick".equals(((ItemBlogHeaderBinding) row(activity, 0)).title.getText().toString()));
            ItemBlogContentBinding image = row(activity, 1);
            waitFor(() -> image.imageLayout.getChildCount() == 1);
            // The view showing the second post's picture is kept, to compare after the late
            // answer.
            View shown = image.imageLayout.getChildAt(0);
            answer.countDown();
            // For three seconds the main looper is drained every 20 ms, giving the late image time
            // to arrive and, if it were applied, to replace the view.
            long end = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // The same view must still be there: the late answer for the first post must not land
            // in the row now bound to the second.
            assertSame(shown, ((ItemBlogContentBinding) row(activity, 1)).imageLayout.getChildAt(0));
        } finally {
            // The latch is released again in finally, so a failing test does not leave the handler
            // thread blocked when the server stops.
            answer.countDown();
            late.stop(0);
        }
    }

    @Test
    public void shareCopiesTheLink() {
        member("Ann");
        BlogDetailActivity activity = open(post("Shared"), false);

        binding(activity).share.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.copy_link).performClick();
        assertFalse(popup.isShowing());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // A post without a link copies this fixed share address.
        assertEquals("http://app.share-host.example/Share", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        // a link post copies its own link
        BlogDetailActivity link = open(post("Link", "Shared link", "https://example.org/shared", null, piece("text", "see")), false);
        // A link post copies its own link instead.
        binding(link).share.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.copy_link).performClick();
        assertEquals("https://example.org/shared", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static String openedProfile(Activity activity) {
        // getNextStartedActivity removes the start it returns, so each call reads the page opened
        // by the click just before it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalActivity.class.getName(), intent.getComponent().getClassName());
        return PersonalActivityBundler.parse(intent).mUserId();
    }

    @Test
    public void avatarsAndNamesOpenTheirMembersPages() throws Exception {
        Member ann = member("Ann");
        Blog blog = post("Authors");
        Member bob = member("Bob");
        api().likePost(blog.id).blockingFirst();
        String hello = comment(blog, null, "hello");
        Member cid = member("Cid");
        String hi = comment(blog, hello, "hi");
        use(bob, "User");
        comment(blog, hi, "hey Cid");
        BlogDetailActivity activity = open(blog, false);

        // The bottom bar's avatar and the header name both open the author's page; the like row
        // opens the liker's page, and the first comment header is Bob's "hello".
        binding(activity).avatarCover.performClick();
        assertEquals(ann.id, openedProfile(activity));
        ((ItemBlogHeaderBinding) row(activity, 0)).name.performClick();
        assertEquals(ann.id, openedProfile(activity));
        ItemBlogLikeBinding likes = row(activity, LikeViewModel.class, 0);
        likes.likeRecycler.getChildAt(0).findViewById(R.id.avatar_cover).performClick();
        assertEquals(bob.id, openedProfile(activity));
        ((ItemBlogCommentHeaderBinding) row(activity, CommentHeaderViewModel.class, 0)).avatarCover.performClick();
        assertEquals(bob.id, openedProfile(activity));
        // the name answered in "回复 Cid：hey Cid"
        TextView reply = ((ItemBlogContentBinding) row(activity, BlogContentViewModel.class, 3)).textItem;
        // Content row 3 counts the post body as 0, then hello, hi and hey Cid.
        assertEquals("回复 Cid：hey Cid", reply.getText().toString());
        ((Spanned) reply.getText()).getSpans(0, reply.length(), ClickableSpan.class)[0].onClick(reply);
        // The clickable span over the answered name opens that member's page, Cid's here.
        assertEquals(cid.id, openedProfile(activity));
    }

    @Test
    public void keywordOpensItsSearch() {
        member("Ann");
        BlogDetailActivity activity = open(post("Blog", "Tagged", null, Arrays.asList("tea", "cake"),
                piece("text", "a cup")), false);

        ((ItemBlogKeywordsBinding) row(activity, TagViewModel.class, 0)).tflKeywords.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        // The second keyword child is "cake", and the search screen gets it as its keywords.
        assertEquals("cake", SearchActivityBundler.parse(intent).mKeywords());
    }

    @Test
    public void linkRowOpensThePageInTheWebView() {
        member("Ann");
        BlogDetailActivity activity = open(post("Link", "Linked", "https://example.org/page", null,
                piece("text", "worth a read")), false);

        ItemBlogLinkBinding link = row(activity, LinkViewModel.class, 0);
        assertEquals("Page of Linked", link.title.getText().toString());
        link.getRoot().performClick();
        Activity web = follow(activity);
        assertTrue(web instanceof WebViewActivity);
        // The WebView's last loaded URL is the post's link.
        assertEquals("https://example.org/page", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void imageOpensThePreviewAtIt() {
        member("Ann");
        String one = uploadImage();
        String two = uploadImage();
        BlogDetailActivity activity = open(post("Blog", "Pictures", null, null,
                piece("image", one), piece("text", "and"), piece("image", two)), false);

        ((ItemBlogContentBinding) row(activity, 3)).imageCover.performClick();
        // Row 3 is the second image: the rows are header, image one, text, image two.
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), intent.getComponent().getClassName());
        ImagePreviewActivityBundler.Parser args = ImagePreviewActivityBundler.parse(intent);
        // The preview gets every image URL of the post in order, with text pieces left out,
        // together with the author's nickname.
        assertEquals(Arrays.asList(one, two), args.mImageUrls());
        assertEquals("Ann", args.mNickName());

        Activity preview = follow(activity);
        ViewPager pager = (ViewPager) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        // The pager opens on index 1, the image that was tapped.
        assertEquals(1, pager.getCurrentItem());
        // both pages, the one shown and the one beside it, get their image
        waitFor(() -> pager.getChildCount() == 2 && ((SubsamplingScaleImageView) pager.getChildAt(0)).hasImage()
                && ((SubsamplingScaleImageView) pager.getChildAt(1)).hasImage());
    }
}
