/*
 * Drives the profile editor end to end under Robolectric against a live test server. The first
 * test goes from the main screen's my_info entry to the personal page, and from its header into
 * the editor. It picks a new avatar and background, types a nickname and intro, and submits. It
 * then checks the server record, the cached avatar preference, and that both earlier screens
 * redraw. The second test ends the session on the server while the editor is open, and expects the
 * submit to send the user to the login screen. The helpers poll for laid-out rows and read the raw
 * member JSON.
 */
package com.prirara.tribe.android.module.editprofile;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prirara.tribe.android.AppTestCase;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.client.MagicTribeClient;
import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.module.account.LoginRegisterActivity;
import com.prirara.tribe.android.module.main.MainActivity;
import com.prirara.tribe.android.module.personal.PersonalActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import in.workarounds.bundler.Bundler;
import okhttp3.Request;
import okhttp3.Response;

import static com.prirara.tribe.android.module.account.LoginActivityTest.tap;
import static com.prirara.tribe.android.module.account.LoginActivityTest.type;
import static com.prirara.tribe.android.module.account.ProfileActivityTest.grantStorage;
import static com.prirara.tribe.android.module.account.ProfileActivityTest.image;
import static com.prirara.tribe.android.module.account.ProfileActivityTest.pickImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditProfileActivityTest extends AppTestCase {

    /** The row at position of the list, once it is laid out. */
    private static View row(Activity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        // findViewHolderForAdapterPosition stays null until the row is bound and laid out, so
        // waitFor polls until it appears; the second call below therefore never returns null.
        waitFor(() -> view.findViewHolderForAdapterPosition(position) != null);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The signed-in member as the server holds it, with the fields the app's model lacks. */
    private static JsonObject meOnServer() throws IOException {
        // The path is appended to the test server's base URL, which contains the "v1/" segment
        // that the first test rewrites to find uploaded files.
        Request request = new Request.Builder().url(SERVER.baseUrl() + "members/me").build();
        // The app's own OkHttp client makes the request, and try-with-resources closes the
        // response after its body string has been read once.
        try (Response response = MagicTribeClient.getInstance().getOkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    private static String nickname(View row) {
        return ((TextView) row.findViewById(R.id.nickname)).getText().toString();
    }

    @Test
    public void ownPageEditSavesEverythingAndPageAndDrawerShowIt() throws IOException {
        signIn();
        grantStorage();
        Activity main = launch(MainActivity.class, Bundler.mainActivity().intent(RuntimeEnvironment.getApplication()));
        tap(main, R.id.my_info);
        Activity page = follow(main);
        assertTrue(page instanceof PersonalActivity);
        // Row 0 of the personal list is the header; its avatarBackground click is what starts the
        // editor.
        View header = row(page, R.id.personal_list, 0);
        header.findViewById(R.id.avatarBackground).performClick();
        Activity edit = follow(page);
        assertTrue(edit instanceof EditProfileActivity);

        // The avatar (600x600) and background (1600x900) come from different images, so the server
        // stores two files and the URLs can be told apart below.
        tap(edit, R.id.avatar);
        pickImage(edit, image(600, 600));
        tap(edit, R.id.change_background);
        pickImage(edit, image(1600, 900));
        ImageView background = edit.findViewById(R.id.background_image);
        // Submitting waits until both picks are shown: the background as a Glide drawable and the
        // avatar as a rounded one.
        waitFor(() -> background.getDrawable() instanceof GlideBitmapDrawable
                && ((ImageView) edit.findViewById(R.id.avatar)).getDrawable() instanceof RoundedBitmapDrawable);
        type(edit, R.id.nickname_edit, "Renamed");
        type(edit, R.id.personal_introduction_edit, "About me");
        tap(edit, R.id.next);
        // The editor finishes itself only after saving, so the server read that follows sees the
        // final state.
        waitFor(edit::isFinishing);

        JsonObject saved = meOnServer();
        assertEquals("Renamed", saved.get("nickName").getAsString());
        assertEquals("About me", saved.get("bio").getAsString());
        // Uploaded files are served under the base URL with "v1/" replaced by "files/"; both image
        // URLs must start with that prefix.
        String files = SERVER.baseUrl().replace("v1/", "files/");
        String avatarUrl = saved.get("avatarUrl").getAsString();
        assertTrue(avatarUrl.startsWith(files));
        assertTrue(saved.get("backgroundUrl").getAsString().startsWith(files));
        assertNotEquals(avatarUrl, saved.get("backgroundUrl").getAsString());
        // The new avatar URL is also cached in the shared preference under "member_avatar".
        assertEquals(avatarUrl, MagicTribeApplication.getSharedPreference().getString("member_avatar"));
        // page and main stay alive under the editor and must update on their own, so each is
        // polled rather than checked once.
        waitFor(() -> "Renamed".equals(nickname(row(page, R.id.personal_list, 0))));
        waitFor(() -> "Renamed".equals(nickname(row(main, R.id.recyclerView, 0))) && ((ImageView) row(main,
                R.id.recyclerView, 0).findViewById(R.id.avatar)).getDrawable() instanceof RoundedBitmapDrawable);
    }

    @Test
    public void submitAfterTheSessionEndedAsksToLogInAgain() {
        Member me = signIn();
        Activity edit = launch(EditProfileActivity.class,
                Bundler.editProfileActivity(me).intent(RuntimeEnvironment.getApplication()));
        // Logging out through the API ends the server session while the editor still holds the
        // member it was opened with.
        api().logout().blockingFirst();

        type(edit, R.id.personal_introduction_edit, "Too late");
        // Typing the intro must enable next; otherwise the tap below would not submit at all.
        assertTrue(edit.findViewById(R.id.next).isEnabled());
        tap(edit, R.id.next);
        waitFor(() -> "请登录".equals(ShadowToast.getTextOfLatestToast()));
        // On the rejected submit the editor stays open, the stored session token is emptied, and
        // the next started activity is the login screen.
        assertFalse(edit.isFinishing());
        assertTrue(MagicTribeApplication.getSharedPreference().getString("session_token").isEmpty());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginRegisterActivity.class.getName(), next.getComponent().getClassName());
    }
}
