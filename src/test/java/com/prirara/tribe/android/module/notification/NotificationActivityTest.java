/*
 * Tests the notification list screen against the test server. In these tests a second member
 * likes, comments on, collects and follows the signed-in member's post. The tests check the rows
 * that result, their read state, where each tap leads, the unread badge on the main screen, the
 * comment screen and its reply, and the permission banner. othersAct fills the shared fields me,
 * other and blog, and must run before open, which launches the list and waits for four rows. The
 * helpers count, named, post, row and text are borrowed from PersonalActivityTest; shown reads a
 * TextView found on the activity itself.
 */
package com.prirara.tribe.android.module.notification;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.prirara.tribe.android.AppTestCase;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.model.data.CommentData;
import com.prirara.tribe.android.model.data.UploadBlogData;
import com.prirara.tribe.android.model.entity.BlogData;
import com.prirara.tribe.android.model.entity.Blog;
import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.model.entity.NotificationItem;
import com.prirara.tribe.android.module.blogdetail.BlogDetailActivity;
import com.prirara.tribe.android.module.blogdetail.BlogDetailActivityBundler;
import com.prirara.tribe.android.module.main.MainActivity;
import com.prirara.tribe.android.module.personal.PersonalActivity;
import com.prirara.tribe.android.module.personal.PersonalActivityBundler;
import com.prirara.tribe.android.module.writecomment.WriteCommentActivity;
import com.prirara.tribe.android.util.GlobalManager;
import com.prirara.tribe.android.util.MagicTribeUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import in.workarounds.bundler.Bundler;

import static com.prirara.tribe.android.module.personal.PersonalActivityTest.count;
import static com.prirara.tribe.android.module.personal.PersonalActivityTest.named;
import static com.prirara.tribe.android.module.personal.PersonalActivityTest.post;
import static com.prirara.tribe.android.module.personal.PersonalActivityTest.row;
import static com.prirara.tribe.android.module.personal.PersonalActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationActivityTest extends AppTestCase {

    /**
     * Set by othersAct, with me and blog also set by the image test, and read where assertions
     * compare member and post ids; each test sets them again before using them.
     */
    private Member me;
    private Member other;
    private Blog blog;

    /** Another member likes, comments on and collects a post of mine, then follows me. */
    private void othersAct() {
        // named signs in a fresh member and makes its session the stored one, so the post below
        // belongs to me; the second named call switches the session, so every action after it is
        // made by other.
        me = named("me", null);
        blog = post("my post", null);
        other = named("other", null);
        // blockingFirst finishes each request before the next starts, so the server records like,
        // comment, collect and follow in that order; the list shows them in reverse.
        api().likePost(blog.id).blockingFirst();
        CommentData comment = new CommentData();
        comment.content = "nice one";
        api().comment(blog.id, comment).blockingFirst();
        api().postCollections(blog.id).blockingFirst();
        api().follow(me.id).blockingFirst();
        // onLogin comes first so that the membersMe call after it is made once the switch back to
        // me is done; the screens then load me's notifications.
        GlobalManager.onLogin(me);
        GlobalManager.onMemberInit(api().membersMe().blockingFirst());
    }

    private NotificationActivity open() {
        // Four rows are expected, one for each action in othersAct, so this is only usable after
        // othersAct has run.
        NotificationActivity activity = launch(NotificationActivity.class,
                Bundler.notificationActivity().intent(RuntimeEnvironment.getApplication()));
        waitFor(() -> count(activity, R.id.recyclerView) == 4);
        return activity;
    }


    /**
     * The title bar's "mark all read" control. It is enabled while unread notifications remain and
     * disabled once none are left.
     */
    private View next(Activity activity) {
        return activity.findViewById(R.id.include_title).findViewById(R.id.next);
    }

    @Test
    public void listsWhatOthersDidAndOpensEach() {
        othersAct();
        NotificationActivity activity = open();
        assertEquals("通知", text(activity.findViewById(R.id.include_title), R.id.title));
        // Newest first: the follow, made last, is row 0 and the like, made first, is row 3. Rows
        // about a post add a colon and the post title after the action text.
        String[] texts = {"关注了你", "收藏了你的文章：my post", "评论了你的文章：my post", "赞了你的文章：my post"};
        for (int i = 0; i < 4; i++) {
            View row = row(activity, R.id.recyclerView, i);
            assertEquals(texts[i], text(row, R.id.notification_type));
            assertEquals("other", text(row, R.id.nickname));
            assertEquals(View.VISIBLE, row.findViewById(R.id.iv_unread).getVisibility());
        }
        assertTrue(next(activity).isEnabled());
        // An unread row has a tinted background; the same row is compared with white once it has
        // been read.
        assertEquals(0x0C14c078, ((ColorDrawable) row(activity, R.id.recyclerView, 0).getBackground()).getColor());
        List<Integer> dividers = new ArrayList<>();
        // A Canvas subclass records the paint colour of every drawRect the list makes while
        // drawing. Four rows give exactly three divider colours, one between each pair.
        activity.findViewById(R.id.recyclerView).draw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                dividers.add(paint.getColor());
            }
        });
        assertEquals(List.of(0x7FD4D4D4, 0x7FD4D4D4, 0x7FD4D4D4), dividers);

        // Rows 0, 1 and 3 (follow, collect, like) open the acting member's page. The comment row 2
        // instead opens the comment screen with the whole notification item bundled.
        for (int i : new int[]{0, 1, 3}) {
            row(activity, R.id.recyclerView, i).performClick();
            assertEquals(other.id, PersonalActivityBundler.parse(started(activity, PersonalActivity.class)).mUserId());
        }
        row(activity, R.id.recyclerView, 2).performClick();
        NotificationItem item = NotificationCommentActivityBundler.parse(
                started(activity, NotificationCommentActivity.class)).mNotificationItem();
        assertEquals("nice one", item.comment.content);
        // the four rows are marked read one request each; the last answer disables "mark all read"
        waitFor(() -> !next(activity).isEnabled());
        // Rows 2 and 0 stand as samples of rows that were tapped and so marked read.
        assertEquals(View.INVISIBLE, row(activity, R.id.recyclerView, 2).findViewById(R.id.iv_unread).getVisibility());
        assertEquals(View.INVISIBLE, row(activity, R.id.recyclerView, 0).findViewById(R.id.iv_unread).getVisibility());
        assertEquals(Color.WHITE, ((ColorDrawable) row(activity, R.id.recyclerView, 0).getBackground()).getColor());
        // The server's unread count is also zero, so reading reached the server and not only the
        // rows on screen.
        assertEquals(0, api().getNotificationCount().blockingFirst().notificationCount);

        // The avatar has its own click target, which also leads to the acting member's page.
        row(activity, R.id.recyclerView, 0).findViewById(R.id.avatar).performClick();
        assertEquals(other.id, PersonalActivityBundler.parse(started(activity, PersonalActivity.class)).mUserId());
    }

    @Test
    public void markingAllReadTakesTheBadgeAway() {
        othersAct();
        // A controller is used instead of launch so the main screen can be paused and resumed by
        // hand around the visit to the list; setup brings it to resumed.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                Bundler.mainActivity().intent(RuntimeEnvironment.getApplication())).setup();
        try {
            TextView badge = main.get().findViewById(R.id.notification_count_image);
            // The badge counts the four unread actions.
            waitFor(() -> badge.getVisibility() == View.VISIBLE && "4".equals(badge.getText().toString()));
            main.get().findViewById(R.id.iv_notification_header).performClick();
            // Main is paused before the list is followed, as it would be when leaving it, so that
            // resume later is where the badge gets refreshed.
            main.pause();
            NotificationActivity activity = (NotificationActivity) follow(main.get());
            waitFor(() -> count(activity, R.id.recyclerView) == 4);
            // One tap marks everything read; the disabled state shows the request has been
            // answered.
            next(activity).performClick();
            waitFor(() -> !next(activity).isEnabled());
            for (int i = 0; i < 4; i++) {
                assertEquals(View.INVISIBLE, row(activity, R.id.recyclerView, i).findViewById(R.id.iv_unread).getVisibility());
            }
            activity.findViewById(R.id.include_title).findViewById(R.id.back_image).performClick();
            assertTrue(activity.isFinishing());
            main.resume();
            waitFor(() -> badge.getVisibility() == View.GONE);
        } finally {
            // Torn down in finally so a failed assertion leaves no live main activity behind.
            main.pause().stop().destroy();
        }
    }

    @Test
    public void commentNotificationOpensPostAuthorAndReply() {
        othersAct();
        NotificationActivity list = open();
        // Row 2 is the comment notification, per the order checked in the first test.
        row(list, R.id.recyclerView, 2).performClick();
        Activity activity = follow(list);
        assertEquals("my post", text(activity.findViewById(R.id.blog_layout), R.id.title));
        // post sets the body text to the title followed by " text".
        assertEquals("my post text", shown(activity, R.id.blog_content));
        assertEquals("other", shown(activity, R.id.nickname));
        assertEquals("nice one", shown(activity, R.id.tv_comment_content));

        // Three separate targets: the post block opens the post, the commenter image opens the
        // commenter's page, and the reply text opens the reply screen.
        activity.findViewById(R.id.blog_layout).performClick();
        assertEquals(blog.id, BlogDetailActivityBundler.parse(started(activity, BlogDetailActivity.class)).mBlog().id);
        activity.findViewById(R.id.comment_image).performClick();
        assertEquals(other.id, PersonalActivityBundler.parse(started(activity, PersonalActivity.class)).mUserId());

        activity.findViewById(R.id.replay_text).performClick();
        Activity reply = follow(activity);
        assertTrue(reply instanceof WriteCommentActivity);
        // Advances the main looper clock a second, so any delayed work on the reply screen runs
        // before the text is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the reply is written and sent as the user does on that screen
        TextView edit = reply.findViewById(R.id.comment_edit);
        edit.setText("thanks");
        reply.findViewById(R.id.title_layout).findViewById(R.id.next).performClick();
        waitFor(reply::isFinishing);
        // Robolectric does not pass results between activities by itself, so the reply's result
        // code and intent are delivered to the comment screen by hand, matched to the intent it
        // started for a result.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
        assertTrue(activity.isFinishing());
        // Index 1 because "nice one" is the post's first comment and the reply is the second.
        assertEquals("thanks", api().getBlog(blog.id).blockingFirst().comments.get(1).content);
    }

    @Test
    public void commentOnAPostWithImagesShowsTheFirstImageBesideTheText() {
        me = named("me", null);
        List<BlogData> content = new ArrayList<>();
        // One text piece and two image pieces; the screen should show the first image beside the
        // text. Only the image view's visibility is checked, not a loaded picture.
        for (String[] piece : new String[][]{{"text", "words"}, {"image", "http://127.0.0.1:1/a.png"}, {"image", "http://127.0.0.1:1/b.png"}}) {
            BlogData data = new BlogData();
            data.type = piece[0];
            data.data = piece[1];
            content.add(data);
        }
        blog = api().postBlog(new UploadBlogData("Blog", content, "pictures", null, null, new ArrayList<>(),
                new ArrayList<>(), null)).blockingFirst();
        // Switches the session so the comment comes from another member; the return value is not
        // needed because no id is checked.
        named("other", null);
        CommentData comment = new CommentData();
        comment.content = "nice pictures";
        api().comment(blog.id, comment).blockingFirst();
        GlobalManager.onLogin(me);
        GlobalManager.onMemberInit(api().membersMe().blockingFirst());
        NotificationActivity list = launch(NotificationActivity.class,
                Bundler.notificationActivity().intent(RuntimeEnvironment.getApplication()));
        // The comment is the only action, so the list has a single row.
        waitFor(() -> count(list, R.id.recyclerView) == 1);
        row(list, R.id.recyclerView, 0).performClick();
        Activity activity = follow(list);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.blog_image).getVisibility());
        assertEquals("words", shown(activity, R.id.blog_content));
    }

    @Test
    public void withoutPermissionOrNotificationsShowsTheBannerAndTheEmptyTip() {
        // A fresh member has no notifications, so the list stays empty.
        signIn();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The system reports notifications as disabled, which is what makes the banner show.
        shadowOf(manager).setNotificationsEnabled(false);
        ActivityController<NotificationActivity> controller = Robolectric.buildActivity(NotificationActivity.class,
                Bundler.notificationActivity().intent(RuntimeEnvironment.getApplication())).setup();
        try {
            NotificationActivity activity = controller.get();
            waitFor(() -> activity.findViewById(R.id.empty_tip).getVisibility() == View.VISIBLE);
            // With nothing unread, "mark all read" stays disabled.
            assertFalse(next(activity).isEnabled());
            View banner = activity.findViewById(R.id.ll_notification_alert);
            assertEquals(View.VISIBLE, banner.getVisibility());
            // The banner text joins the alert string and the goto string with two spaces.
            assertEquals(activity.getString(R.string.notification_auth_alert) + "  "
                    + activity.getString(R.string.notification_auth_goto), shown(activity, R.id.tv_notification_alert));
            banner.performClick();
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
            shadowOf(manager).setNotificationsEnabled(true);
            // The permission is checked again on resume, so re-enabling notifications and resuming
            // hides the banner.
            controller.pause().resume();
            assertEquals(View.GONE, banner.getVisibility());
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void notificationTextsNameEachKindOfAction() {
        // Each action type name maps to its text; an unknown type gives an empty string. In the
        // list, post actions add a colon and the title, as in the first test.
        assertEquals("赞了你的文章", MagicTribeUtil.getNotificationText("Like"));
        assertEquals("评论了你的文章", MagicTribeUtil.getNotificationText("Comment"));
        assertEquals("关注了你", MagicTribeUtil.getNotificationText("Follow"));
        assertEquals("收藏了你的文章", MagicTribeUtil.getNotificationText("Collect"));
        assertEquals("", MagicTribeUtil.getNotificationText("Unknown"));
    }

    /**
     * Casts without checking, so the id must name a TextView on this activity.
     */
    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
