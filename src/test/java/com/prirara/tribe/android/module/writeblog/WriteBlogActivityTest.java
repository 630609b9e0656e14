/*
 * End-to-end tests for the post editor against the server behind SERVER and api(): a new post with
 * images, background, topic and keywords; link posts whose title is fetched from a local HTTP
 * server; editing a stored post from its detail screen; saving and restoring a draft; the enabling
 * of publish; and how the rich editor splits and joins boxes around images. Child screens are
 * driven as on a device: open launches whatever a screen last started, from a parcelled copy of
 * its intent, and deliver hands a finished child's parcelled result back to its starter. Dialogs
 * and popups are reached through Robolectric's latest-dialog and latest-popup shadows, so each is
 * used before the next one opens.
 */
package com.prirara.tribe.android.module.writeblog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prirara.tribe.android.AppTestCase;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ActivityShowBlogBinding;
import com.prirara.tribe.android.databinding.ActivityWriteBlogBinding;
import com.prirara.tribe.android.model.data.UploadBlogData;
import com.prirara.tribe.android.model.data.UploadImageData;
import com.prirara.tribe.android.model.entity.Blog;
import com.prirara.tribe.android.model.entity.BlogData;
import com.prirara.tribe.android.module.blogdetail.BlogDetailActivity;
import com.prirara.tribe.android.module.feed.FeedActivity;
import com.prirara.tribe.android.module.feed.FeedType;
import com.prirara.tribe.android.module.main.MainActivity;
import com.prirara.tribe.android.ui.widget.RichImage;
import com.sun.net.httpserver.HttpServer;

import in.workarounds.bundler.Bundler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.prirara.tribe.android.module.account.ProfileActivityTest.grantStorage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WriteBlogActivityTest extends AppTestCase {

    private static ActivityWriteBlogBinding binding(Activity activity) {
        // Data binding stores the binding on the layout's root, which is the first child of the
        // content frame.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The editor's column of edit boxes and image frames. */
    private static ViewGroup column(ActivityWriteBlogBinding b) {
        // The rich editor's first child is the column; its children alternate between edit boxes
        // and image frames in content order.
        return (ViewGroup) b.richEditor.getChildAt(0);
    }

    private static EditText box(ActivityWriteBlogBinding b, int index) {
        // The index counts boxes and image frames together, so it has to name a box: in box,
        // image, box, index 2 is the second box.
        return (EditText) column(b).getChildAt(index);
    }

    private static RichImage image(ActivityWriteBlogBinding b, int index) {
        // An image frame is a ViewGroup whose child 0 is the RichImage; the tests click child 1 to
        // remove the image.
        return (RichImage) ((ViewGroup) column(b).getChildAt(index)).getChildAt(0);
    }

    static View withText(View view, String text) {
        // Depth-first search that returns the first TextView whose text equals the string exactly,
        // or null when none does, so waitFor can poll on it.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void settle() {
        // Advances the main looper by 100 ms, so work posted with a short delay runs before the
        // next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The intent as the system hands it on, through a parcel: the receiver gets its own copy of the extras. */
    static Intent parcelled(Intent intent) {
        // A null intent is passed through, so callers can assert on it themselves.
        if (intent == null) return null;
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // The read position is reset to 0 before the copy is read back from what was just
            // written.
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            // The test's class loader is set, so parcelable extras such as Blog can be read from
            // the copy.
            copy.setExtrasClassLoader(WriteBlogActivity.class.getClassLoader());
            return copy;
        } finally {
            // The parcel is recycled in finally, even when reading the copy fails.
            parcel.recycle();
        }
    }

    /** Launches the activity that from started last, with the intent as the system hands it on. */
    @SuppressWarnings("unchecked")
    Activity open(Activity from) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started screen
        // is opened only once.
        Intent intent = parcelled(shadowOf(from).getNextStartedActivity());
        assertNotNull("no activity started", intent);
        try {
            // The class to launch is resolved by name from the intent's component.
            return launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the result of the finished child to the activity that started it. */
    static void deliver(Activity from, Activity child) {
        // Only a finished child has a result to hand back.
        assertTrue(child.isFinishing());
        // The request is named by the intent that launched the child, together with the child's
        // result code and a parcelled copy of its result data.
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                parcelled(shadowOf(child).getResultIntent()));
    }

    /** Chooses a new image of the given colour in the picker that from started last. */
    private void pickImage(Activity from, int color) throws Exception {
        // The picker screen, opened from the intent from started, in turn asks for content with
        // ACTION_GET_CONTENT.
        Activity boxing = open(from);
        Intent pick = shadowOf(boxing).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Writes a 40 by 30 PNG of a single colour to the cache dir; the colour is part of the
        // file name, so each pick in a test gets its own file.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "chosen" + color + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's own request is answered first with the file's Uri, then the picker's result
        // goes back to from.
        shadowOf(boxing).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        deliver(from, boxing);
    }

    private WriteBlogActivity editor(String type, String blogType, Blog blog) {
        // A null blog starts a new post; the intent is parcelled as on a device.
        return (WriteBlogActivity) launch(WriteBlogActivity.class, parcelled(
                Bundler.writeBlogActivity(type, blogType).mBlog(blog).intent(RuntimeEnvironment.getApplication())));
    }

    /** Chooses the topic of the given name in the TopicActivity that write started. */
    private void chooseTopic(Activity write, String name) {
        Activity topics = open(write);
        // Waits for the topic title to load, then clicks its parent, the row, rather than the text
        // itself.
        waitFor(() -> withText(topics.getWindow().getDecorView(), name) != null);
        ((View) withText(topics.getWindow().getDecorView(), name).getParent()).performClick();
        topics.findViewById(R.id.next).performClick();
        deliver(write, topics);
    }

    private static PopupWindow popup() {
        // The most recently shown PopupWindow in the application.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void newPostWithImagesTopicAndKeywordsIsPublishedOfferedAndInTheFeed() throws Exception {
        // The test signs in and grants storage before the main screen starts the editor.
        signIn();
        grantStorage();
        MainActivity main = launch(MainActivity.class, new Intent());
        main.findViewById(R.id.edit_blog).performClick();
        WriteBlogActivity write = (WriteBlogActivity) open(main);
        ActivityWriteBlogBinding b = binding(write);
        assertEquals(write.getString(R.string.new_blog), b.includeTitle.title.getText().toString());
        assertEquals(write.getString(R.string.publish), b.includeTitle.next.getText().toString());
        assertEquals(write.getString(R.string.blog_hint), box(b, 0).getHint().toString());
        // Publish starts disabled on an empty post.
        assertFalse(b.includeTitle.next.isEnabled());

        b.titleEdit.setText("First light");
        box(b, 0).setText("before after");
        box(b, 0).requestFocus();
        // With the cursor at 6 in "before after", just before the space, the picked image splits
        // the text into "before" and " after".
        box(b, 0).setSelection(6);
        assertTrue(b.includeTitle.next.isEnabled());
        b.gallery.performClick();
        pickImage(write, 0xFFFF0000);
        // Three children: box, image frame, box.
        waitFor(() -> column(b).getChildCount() == 3);
        String imageUrl = image(b, 1).getImagePath();
        // The uploaded image lives under the server's files path, derived from the base URL by
        // replacing "v1/" with "files/".
        assertTrue(imageUrl, imageUrl.startsWith(SERVER.baseUrl().replace("v1/", "files/")));
        waitFor(() -> image(b, 1).getDrawable() != null);

        b.blogBackgroundLayout.performClick();
        pickImage(write, 0xFF00FF00);
        // The background image is uploaded first; its URL then lands in mBackgroundImageUrl.
        waitFor(() -> write.mBackgroundImageUrl != null);
        waitFor(() -> b.blogBackgroundImage.getDrawable() != null);

        b.category.performClick();
        chooseTopic(write, "攻略心得");
        // The topic and keyword buttons show selected once their screens return a value.
        assertTrue(b.category.isSelected());
        b.keywords.performClick();
        Activity keywords = open(write);
        ((EditText) keywords.findViewById(R.id.et_keyword)).setText("sunrise");
        keywords.findViewById(R.id.tv_create).performClick();
        keywords.findViewById(R.id.next).performClick();
        deliver(write, keywords);
        assertTrue(b.keywords.isSelected());

        b.includeTitle.next.performClick();
        // Publishing uploads the post and finishes the editor; the main screen then offers a
        // dialog whose check button opens the new post's detail.
        waitFor(write::isFinishing);
        Dialog offer = ShadowDialog.getLatestDialog();
        waitFor(() -> withText(offer.getWindow().getDecorView(), main.getString(R.string.check)) != null);
        withText(offer.getWindow().getDecorView(), main.getString(R.string.check)).performClick();
        Activity detail = open(main);
        assertTrue(detail instanceof BlogDetailActivity);
        waitFor(() -> withText(detail.getWindow().getDecorView(), "First light") != null);

        // The post id comes from the "m_blog" extra of the detail screen's intent.
        Blog stored = api().getBlog(detail.getIntent().<Blog>getParcelableExtra("m_blog").id).blockingFirst();
        assertEquals("First light", stored.title);
        assertEquals("Blog", stored.postType);
        assertEquals(Arrays.asList("text", "image", "text"), types(stored.content));
        // Content order follows the column: the first text, the image URL, then the text after the
        // cursor with its leading space.
        assertEquals(Arrays.asList("before", imageUrl, " after"), datas(stored.content));
        assertEquals(write.mBackgroundImageUrl, stored.backgroundImageUrl);
        assertEquals("guides", stored.tags.get(0).topicId);
        assertEquals(Collections.singletonList("sunrise"), stored.keywords);

        // The feed for the "guides" topic lists the new post by its title.
        Activity feed = launch(FeedActivity.class, Bundler.feedActivity(FeedType.TOPIC_BLOG, "攻略心得")
                .mTopicId("guides").intent(RuntimeEnvironment.getApplication()));
        waitFor(() -> withText(feed.getWindow().getDecorView(), "First light") != null);
    }

    @Test
    public void linkPostTakesThePageTitleThroughTheServerOrFallsBackToTheUrl() throws Exception {
        signIn();
        // Port 0 picks a free port on loopback. "/titled" serves a page with a title and every
        // other path serves one without.
        HttpServer pages = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pages.createContext("/", exchange -> {
            byte[] page = (exchange.getRequestURI().getPath().equals("/titled")
                    ? "<html><head><title>Tide tables</title></head></html>" : "<html><body>none</body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            // The declared length matches the bytes written.
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        pages.start();
        try {
            String site = "http://127.0.0.1:" + pages.getAddress().getPort();
            MainActivity main = launch(MainActivity.class, new Intent());
            main.findViewById(R.id.edit_link).performClick();
            WriteBlogActivity write = (WriteBlogActivity) open(main);
            ActivityWriteBlogBinding b = binding(write);
            // A link post asks for its URL in a dialog at once; OK stays disabled until a URL is
            // typed.
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView ok = dialog.findViewById(R.id.ok);
            assertFalse(ok.isEnabled());
            ((EditText) dialog.findViewById(R.id.link_edit)).setText(site + "/titled");
            assertTrue(ok.isEnabled());
            ok.performClick();
            assertFalse(dialog.isShowing());
            // The fetched page title fills both the link title and the post title.
            waitFor(() -> "Tide tables".contentEquals(b.linkTitle.getText()));
            assertEquals("Tide tables", b.titleEdit.getText().toString());
            assertEquals(site + "/titled", b.linkText.getText().toString());
            assertEquals(View.VISIBLE, b.linkLayout.getVisibility());
            // A link post shows its own hint in the first box.
            assertEquals(write.getString(R.string.link_hint), box(b, 0).getHint().toString());
            box(b, 0).setText("worth a look");
            b.category.performClick();
            chooseTopic(write, "综合讨论");
            b.includeTitle.next.performClick();
            waitFor(write::isFinishing);
            // The newest post in the latest feed is the one just published.
            Blog stored = api().feedsLatest(0, 1).blockingFirst().posts.get(0);
            assertEquals("Link", stored.postType);
            assertEquals("Tide tables", stored.title);
            assertEquals("Tide tables", stored.linkTitle);
            assertEquals(site + "/titled", stored.link);

            // a page without a title: the link's title falls back to its URL
            WriteBlogActivity untitled = editor("create", "Link", null);
            Dialog second = ShadowDialog.getLatestDialog();
            ((EditText) second.findViewById(R.id.link_edit)).setText(site + "/untitled");
            second.findViewById(R.id.ok).performClick();
            waitFor(() -> binding(untitled).linkTitle.getText().length() > 0);
            assertEquals(site + "/untitled", binding(untitled).linkTitle.getText().toString());
            // Unlike the link title, the post title is not filled with the URL.
            assertEquals("", binding(untitled).titleEdit.getText().toString());

            // cancelling the URL closes the editor
            WriteBlogActivity cancelled = editor("create", "Link", null);
            // Cancelling the URL dialog finishes the editor.
            ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
            assertTrue(cancelled.isFinishing());
        } finally {
            // The page server is stopped in finally, whether or not the test passes.
            pages.stop(0);
        }
    }

    @Test
    public void recreatedLinkPostKeepsItsLinkAndAsksOnlyWhileItHasNone() {
        signIn();
        // The controller is kept so that the activity can be recreated.
        ActivityController<WriteBlogActivity> controller = Robolectric.buildActivity(WriteBlogActivity.class,
                parcelled(Bundler.writeBlogActivity("create", "Link").intent(RuntimeEnvironment.getApplication()))).setup();
        try {
            // turned while the URL is asked for: it is asked for again
            Dialog first = ShadowDialog.getLatestDialog();
            controller.recreate();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // After recreation a new dialog instance is showing.
            assertTrue(dialog != first && dialog.isShowing());
            // An address under the server that serves no page; only a non-empty link title is
            // awaited, whatever its text.
            String url = SERVER.baseUrl() + "no-page";
            ((EditText) dialog.findViewById(R.id.link_edit)).setText(url);
            dialog.findViewById(R.id.ok).performClick();
            waitFor(() -> binding(controller.get()).linkTitle.getText().length() > 0);
            String linkTitle = binding(controller.get()).linkTitle.getText().toString();
            binding(controller.get()).titleEdit.setText("Turned");
            // turned with the URL given: the post keeps it and nothing is asked
            controller.recreate();
            // The latest dialog is still the old one, so no new dialog was opened; the link, link
            // title and typed title all survive the recreation.
            assertSame(dialog, ShadowDialog.getLatestDialog());
            ActivityWriteBlogBinding b = binding(controller.get());
            assertFalse(controller.get().isFinishing());
            assertEquals(View.VISIBLE, b.linkLayout.getVisibility());
            assertEquals(url, b.linkText.getText().toString());
            assertEquals(linkTitle, b.linkTitle.getText().toString());
            assertEquals("Turned", b.titleEdit.getText().toString());
        } finally {
            // The activity is destroyed in finally.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void editingFromTheDetailSavesThePostAndTheDetailReloads() throws Exception {
        signIn();
        // A 20 by 20 PNG is uploaded as Base64; its URL serves both as the content image and as
        // the background.
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        String picture = api().uploadImage(new UploadImageData(
                Base64.encodeToString(png.toByteArray(), Base64.DEFAULT), "png", "p.png")).blockingFirst().imageUrl;
        // The stored post is a link post titled "Old title", linking the address with link title
        // "A page", with keyword "kw" and topic "events", as the checks below read back.
        Blog blog = api().postBlog(new UploadBlogData("Link", Arrays.asList(text("old words"), picture(picture),
                text("more")), "Old title", "http://example.org/a", "A page", Collections.singletonList("kw"),
                Collections.singletonList("events"), picture)).blockingFirst();

        Activity detail = launch(BlogDetailActivity.class,
                parcelled(Bundler.blogDetailActivity(blog).intent(RuntimeEnvironment.getApplication())));
        ActivityShowBlogBinding detailBinding = DataBindingUtil.getBinding(
                ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        // The more control appears only once the detail has loaded.
        waitFor(() -> detailBinding.more.getVisibility() == View.VISIBLE);
        detailBinding.more.performClick();
        ((View) withText(popup().getContentView(), "编辑").getParent()).performClick();
        // The popup's edit text sits inside a clickable row, hence the parent click; the detail
        // then starts the editor.
        WriteBlogActivity write = (WriteBlogActivity) open(detail);
        ActivityWriteBlogBinding b = binding(write);
        assertEquals(write.getString(R.string.edit_blog), b.includeTitle.title.getText().toString());
        assertEquals(write.getString(R.string.compile), b.includeTitle.next.getText().toString());
        assertEquals("Old title", b.titleEdit.getText().toString());
        assertEquals("A page", b.linkTitle.getText().toString());
        assertEquals("http://example.org/a", b.linkText.getText().toString());
        // The loaded content is rebuilt in the editor in its stored order.
        assertEquals(Arrays.asList("old words", picture, "more"), datas(b.richEditor.buildBlogData()));
        assertEquals(picture, write.mBackgroundImageUrl);
        assertTrue(b.category.isSelected());
        assertTrue(b.keywords.isSelected());
        assertTrue(b.includeTitle.next.isEnabled());

        // back asks first; continuing keeps the editor
        b.includeTitle.back.performClick();
        // In edit mode the exit dialog's save button keeps the editor open, whereas for a new post
        // it stores a draft and finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.save).performClick();
        assertFalse(write.isFinishing());

        b.blogBackgroundLayout.performClick();
        // Removing the background in the popup clears mBackgroundImageUrl, and the saved post then
        // has no background URL.
        popup().getContentView().findViewById(R.id.remove_background).performClick();
        assertNull(write.mBackgroundImageUrl);
        b.titleEdit.setText("New title");
        // Index 2 is the box after the image frame.
        box(b, 2).setText("more, and then some");
        b.includeTitle.next.performClick();
        waitFor(write::isFinishing);
        Blog stored = api().getBlog(blog.id).blockingFirst();
        assertEquals("New title", stored.title);
        assertEquals(Arrays.asList("old words", picture, "more, and then some"), datas(stored.content));
        assertEquals("A page", stored.linkTitle);
        assertEquals("http://example.org/a", stored.link);
        assertEquals("events", stored.tags.get(0).topicId);
        assertEquals(Collections.singletonList("kw"), stored.keywords);
        assertNull(stored.backgroundImageUrl);
        // The detail screen reloads and shows the new title.
        waitFor(() -> withText(detail.getWindow().getDecorView(), "New title") != null);

        // confirming the exit leaves without saving
        WriteBlogActivity again = editor("edit", "Link", stored);
        binding(again).titleEdit.setText("Never saved");
        binding(again).includeTitle.back.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(again.isFinishing());
        // The server still has the earlier title, so nothing was saved.
        assertEquals("New title", api().getBlog(blog.id).blockingFirst().title);
    }

    @Test
    public void leavingWithTextOffersTheDraftWhichComesBackNextTime() throws Exception {
        signIn();
        grantStorage();
        WriteBlogActivity empty = editor("create", "Blog", null);
        binding(empty).includeTitle.back.performClick();
        assertTrue(empty.isFinishing());
        // An empty editor finishes on back without any dialog.
        assertNull(ShadowDialog.getLatestDialog());

        WriteBlogActivity first = editor("create", "Blog", null);
        ActivityWriteBlogBinding b = binding(first);
        b.titleEdit.setText("Half done");
        box(b, 0).setText("first thoughts");
        box(b, 0).requestFocus();
        // The cursor after "first" splits the text around the image.
        box(b, 0).setSelection(5);
        b.gallery.performClick();
        pickImage(first, 0xFF0000FF);
        waitFor(() -> column(b).getChildCount() == 3);
        String picture = image(b, 1).getImagePath();
        b.includeTitle.back.performClick();
        // For a new post, save stores a draft and finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.save).performClick();
        assertTrue(first.isFinishing());

        WriteBlogActivity second = editor("create", "Blog", null);
        ActivityWriteBlogBinding b2 = binding(second);
        assertEquals("Half done", b2.titleEdit.getText().toString());
        // The next new editor brings back the draft's title and content, image included.
        assertEquals(Arrays.asList("first", picture, " thoughts"), datas(b2.richEditor.buildBlogData()));
        assertTrue(b2.includeTitle.next.isEnabled());
        b2.includeTitle.back.performClick();
        // Cancel discards the draft: the next editor is empty and the "blog" preference is an
        // empty string.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(second.isFinishing());

        ActivityWriteBlogBinding b3 = binding(editor("create", "Blog", null));
        assertEquals("", b3.titleEdit.getText().toString());
        assertTrue(b3.richEditor.buildBlogData().isEmpty());
        assertEquals("", MagicTribeApplication.getSharedPreference().getString("blog"));
    }

    @Test
    public void publishIsEnabledOnlyWithATitleAndContentAndNeedsATopic() throws Exception {
        signIn();
        grantStorage();
        WriteBlogActivity write = editor("create", "Blog", null);
        ActivityWriteBlogBinding b = binding(write);
        View next = b.includeTitle.next;
        assertFalse(next.isEnabled());
        b.titleEdit.setText("A title");
        assertFalse(next.isEnabled());
        // Whitespace alone is not content.
        box(b, 0).setText("  \n ");
        assertFalse(next.isEnabled());
        box(b, 0).setText("words");
        assertTrue(next.isEnabled());
        b.titleEdit.setText("");
        assertFalse(next.isEnabled());
        b.titleEdit.setText("A title");
        box(b, 0).setText("");
        assertFalse(next.isEnabled());

        // an image alone is content, and removing it takes it away again
        b.gallery.performClick();
        pickImage(write, 0xFF888888);
        waitFor(() -> column(b).getChildCount() == 2);
        assertTrue(next.isEnabled());
        // The image frame may come before or after the box, so its index is looked up; child 1 of
        // the frame removes the image.
        int frame = column(b).getChildAt(0) instanceof EditText ? 1 : 0;
        ((ViewGroup) column(b).getChildAt(frame)).getChildAt(1).performClick();
        assertEquals(1, column(b).getChildCount());
        assertFalse(next.isEnabled());

        // no topic: publishing is refused with the code's message
        box(b, 0).setText("words");
        // Without a topic, publishing only shows the alert toast; settle runs the delayed work,
        // and the editor stays open.
        next.performClick();
        assertEquals(write.getString(R.string.alert_select_category), ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(write.isFinishing());
    }

    @Test
    public void editorTurnsBoxesAndImagesIntoContentInOrder() {
        signIn();
        ActivityWriteBlogBinding b = binding(editor("create", "Blog", null));
        box(b, 0).setText("one two");
        box(b, 0).requestFocus();
        // With the cursor at 3 in "one two", the image splits the text into "one" and " two".
        box(b, 0).setSelection(3);
        b.richEditor.insertImage("http://127.0.0.1:1/u1.png");
        // the text after the cursor moves below the image, into a new box that takes the focus
        assertEquals(Arrays.asList("one", "http://127.0.0.1:1/u1.png", " two"), datas(b.richEditor.buildBlogData()));
        assertTrue(box(b, 2).hasFocus());
        // at the start of a box the image goes above it
        box(b, 2).setSelection(0);
        b.richEditor.insertImage("http://127.0.0.1:1/u2.png");
        List<BlogData> content = b.richEditor.buildBlogData();
        assertEquals(Arrays.asList("text", "image", "image", "text"), types(content));
        assertEquals(Arrays.asList("one", "http://127.0.0.1:1/u1.png", "http://127.0.0.1:1/u2.png", " two"),
                datas(content));
        // blank boxes are left out
        box(b, 0).setText("   ");
        assertEquals(Arrays.asList("http://127.0.0.1:1/u1.png", "http://127.0.0.1:1/u2.png", " two"),
                datas(b.richEditor.buildBlogData()));
        box(b, 0).setText("one");
        // removing an image between two boxes joins them back into one
        ((ViewGroup) column(b).getChildAt(2)).getChildAt(1).performClick();
        ((ViewGroup) column(b).getChildAt(1)).getChildAt(1).performClick();
        assertEquals(1, column(b).getChildCount());
        assertEquals(Collections.singletonList("one two"), datas(b.richEditor.buildBlogData()));
    }

    private static BlogData text(String text) {
        // Content item with the "text" type tag, as the server stores text blocks.
        BlogData data = new BlogData();
        data.type = "text";
        data.data = text;
        return data;
    }

    private static BlogData picture(String url) {
        // Content item with the "image" type tag, whose data is the image URL.
        BlogData data = new BlogData();
        data.type = "image";
        data.data = url;
        return data;
    }

    private static List<String> types(List<BlogData> content) {
        // Projects the type tags in order, so content order can be compared as a list.
        String[] types = new String[content.size()];
        for (int i = 0; i < types.length; i++) types[i] = content.get(i).type;
        return Arrays.asList(types);
    }

    private static List<String> datas(List<BlogData> content) {
        // Projects the data fields in order: text for text items, the URL for image items.
        String[] datas = new String[content.size()];
        for (int i = 0; i < datas.length; i++) datas[i] = content.get(i).data;
        return Arrays.asList(datas);
    }
}
