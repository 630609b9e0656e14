/*
 * Tests behaviour the app's screens share, using LoginRegisterActivity and a few other screens as
 * hosts. Covered are screen-view events sent to the server, a forced update that downloads a file
 * and hands it to the system installer, a home-key broadcast that posts a bus event and stores an
 * exit event for analytics, a refused session that logs the user out, and a server message shown
 * as a toast. Dialog texts are found by a depth-first search of the view tree. The two update
 * tests set the server's latest version back in a finally block.
 */
package com.prirara.tribe.android.module.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.prirara.tribe.android.AppTestCase;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.event.OnHomeKeyPressedEvent;
import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.module.account.LoginRegisterActivity;
import com.prirara.tribe.android.module.notification.NotificationActivity;
import com.prirara.tribe.android.module.personal.PersonalActivity;
import com.prirara.tribe.android.ui.widget.ProgressBarDialog;
import com.prirara.tribe.android.util.RxBus;
import com.prirara.tribe.android.util.StorageUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import in.workarounds.bundler.Bundler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MagicTribeActivityTest extends AppTestCase {

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The view showing text in the tree of root, or null. */
    private static View withText(View root, String text) {
        // contentEquals compares the characters of the CharSequence, so styled or spanned text
        // still matches a plain string.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Depth first, in child order, so the first matching view found is the one answered.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is searched, so an earlier dialog still showing underneath it is
        // not seen.
        return dialog != null && dialog.isShowing() && withText(dialog.getWindow().getDecorView(), text) != null;
    }

    @Test
    public void eachScreenTellsTheServerItWasViewed() {
        Member me = signIn();
        launch(LoginRegisterActivity.class, new Intent());
        // recordedBy can be a JSON null, so it is checked first; calling getAsString on a JSON
        // null would throw.
        waitFor(() -> SERVER.recorded("events").stream().anyMatch(event ->
                !event.get("recordedBy").isJsonNull() && me.id.equals(event.get("recordedBy").getAsString())
                        && "VIEWED_LoginRegisterActivity".equals(event.get("name").getAsString())));
    }

    /** A newer version on the server: the screen on top asks, without a way out, to update. */
    private Activity promptUpdate(File apk) throws Exception {
        // One above the app's own version code is enough for the server to offer a newer version.
        SERVER.setLatestVersion(MagicTribeApplication.getVersionCode() + 1, apk);
        Activity screen = launch(LoginRegisterActivity.class, new Intent());
        waitFor(() -> dialogShows(string(R.string.force_update_prompt)));
        // The forced update must not be cancelable, or the user could back out of it.
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        return screen;
    }

    @Test
    public void forcedUpdateDownloadsTheFileAndHandsItToTheSystem() throws Exception {
        File apk = File.createTempFile("tribe-update", ".apk");
        // A fixed seed gives the same 300000 bytes on every run.
        byte[] content = new byte[300000];
        new Random(7).nextBytes(content);
        Files.write(apk.toPath(), content);
        try {
            Activity screen = promptUpdate(apk);
            Dialog prompt = ShadowDialog.getLatestDialog();
            withText(prompt.getWindow().getDecorView(), string(R.string.update_now)).performClick();
            Dialog download = ShadowDialog.getLatestDialog();
            assertTrue(download.isShowing());
            assertFalse(prompt.isShowing());
            ProgressBar progress = download.findViewById(R.id.pb_download);
            // The download runs off the main thread, so the test waits for the started activity
            // and only then checks that the progress bar reached 100.
            waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
            Intent open = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals("application/vnd.android.package-archive", open.getType());
            assertEquals(100, progress.getProgress());
            try (InputStream in = screen.getContentResolver().openInputStream(open.getData())) {
                // The buffer is one byte longer than the content, so a downloaded file that is too
                // long shows up as a mismatch instead of being cut to size.
                byte[] read = new byte[content.length + 1];
                int n = 0;
                // read may return fewer bytes than asked for; the loop keeps reading until the
                // buffer is full or the stream ends with -1.
                for (int r; n < read.length && (r = in.read(read, n, read.length - n)) != -1; ) {
                    n += r;
                }
                assertArrayEquals(content, Arrays.copyOf(read, n));
            }
        } finally {
            // Version 0 leaves the server with no newer version for later tests.
            SERVER.setLatestVersion(0, apk);
        }
    }

    @Test
    public void failedDownloadClosesTheDialogWithItsMessage() throws Exception {
        File apk = File.createTempFile("tribe-update", ".apk");
        Files.write(apk.toPath(), new byte[1000]);
        // the storage can't take the file: a plain file stands where its folder goes
        File blocker = new File(Environment.getExternalStorageDirectory(), StorageUtil.DOWNLOAD_FOLDER_NAME);
        try {
            promptUpdate(apk);
            Dialog prompt = ShadowDialog.getLatestDialog();
            // The blocking file is created after the prompt is showing and before the tap, so it
            // is in place when the download starts.
            assertTrue(blocker.createNewFile());
            withText(prompt.getWindow().getDecorView(), string(R.string.update_now)).performClick();
            Dialog download = ShadowDialog.getLatestDialog();
            waitFor(() -> string(R.string.download_failed).equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(download.isShowing());
        } finally {
            // It is removed even when the test fails.
            blocker.delete();
            SERVER.setLatestVersion(0, apk);
        }
    }

    @Test
    public void homeKeyRecordsTheExitAndTellsTheScreens() {
        List<Object> heard = new ArrayList<>();
        Object listener = new Object() {
            @Subscribe
            public void onHome(OnHomeKeyPressedEvent event) {
                heard.add(event);
            }
        };
        RxBus.get().register(listener);
        try {
            Activity screen = launch(LoginRegisterActivity.class, new Intent());
            // A close-system-dialogs broadcast whose reason is not homekey must not post the
            // event.
            screen.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
            waitFor(() -> true);
            assertTrue(heard.isEmpty());
            screen.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
            waitFor(() -> heard.size() == 1);
            String exit = "\"event\":\"EXIT_APP\"";
            String page = "\"currentPage\":\"" + LoginRegisterActivity.class.getName() + "\"";
            // Each stored event is a JSON string, searched for both the exit event and the screen
            // that was left.
            waitFor(() -> analytics().stream().anyMatch(data -> data.contains(exit) && data.contains(page)));
        } finally {
            RxBus.get().unregister(listener);
        }
    }

    /** The events the analytics SDK holds to send, as JSON. */
    private static List<String> analytics() {
        List<String> events = new ArrayList<>();
        File db = RuntimeEnvironment.getApplication().getDatabasePath("mixpanel");
        if (db.exists()) {
            // The database is opened read-only; when the file is missing, the method returns an
            // empty list.
            try (SQLiteDatabase database = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                 Cursor cursor = database.rawQuery("SELECT data FROM events", null)) {
                while (cursor.moveToNext()) {
                    events.add(cursor.getString(0));
                }
            }
        }
        return events;
    }

    @Test
    public void refusedSessionLogsOutAndAsksToLogIn() {
        signIn();
        // After the logout through the API, the server refuses the token the app still holds on
        // its next request.
        api().logout().blockingFirst();
        launch(NotificationActivity.class, new Intent());
        waitFor(() -> "请登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", MagicTribeApplication.getSharedPreference().getString("session_token"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginRegisterActivity.class.getName(), next.getComponent().getClassName());
        // the request asked for the loading dialog: it showed while the request ran
        Dialog loading = ShadowDialog.getShownDialogs().get(0);
        // getShownDialogs lists the dialogs in the order they were shown, so index 0 is the first
        // one: the loading dialog, now dismissed.
        assertTrue(loading instanceof ProgressBarDialog);
        assertFalse(loading.isShowing());
    }

    @Test
    public void serverMessageReachesTheUser() {
        // The server does not know this member id, and its error text must reach the toast
        // unchanged.
        launch(PersonalActivity.class, Bundler.personalActivity("no-such-member").intent(RuntimeEnvironment.getApplication()));
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
