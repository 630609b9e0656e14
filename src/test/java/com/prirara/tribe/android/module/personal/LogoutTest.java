/*
 * Checks logging out from the member's own page. The first confirmation dialog is answered "no"
 * and must leave the stored session token unchanged. The second is answered "yes", which must
 * clear the stored token and member id and start the login/register screen in a cleared task. A
 * raw request with the old token then shows the server refusing it with 403.
 */
package com.prirara.tribe.android.module.personal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prirara.tribe.android.AppTestCase;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.client.MagicTribeClient;
import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.module.account.LoginRegisterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import in.workarounds.bundler.Bundler;
import okhttp3.Request;
import okhttp3.Response;

import static com.prirara.tribe.android.module.account.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LogoutTest extends AppTestCase {

    /**
     * Taps logout and returns the confirmation dialog, after asserting that it is showing and has
     * a "yes" button. Each call opens a new dialog, so it can be called again after "no" closed
     * the first one.
     */
    private static Dialog logoutDialog(Activity page) {
        tap(page, R.id.logout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.yes));
        return dialog;
    }

    @Test
    public void logoutFromOwnPageEndsSessionAndOpensLoginRegister() throws IOException {
        Member me = signIn();
        // Kept to compare after "no", and to replay against the server once logged out.
        String token = MagicTribeApplication.getSharedPreference().getString("session_token");
        Activity page = launch(PersonalActivity.class,
                Bundler.personalActivity(me.id).intent(RuntimeEnvironment.getApplication()));
        // the page is shown once its posts are: the first visit of one's own page also tells of a task
        RecyclerView list = page.findViewById(R.id.personal_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Logout is shown only on one's own page; the other-member page test expects it gone.
        assertEquals(View.VISIBLE, page.findViewById(R.id.logout).getVisibility());

        logoutDialog(page).findViewById(R.id.no).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(token, MagicTribeApplication.getSharedPreference().getString("session_token"));

        logoutDialog(page).findViewById(R.id.yes).performClick();
        waitFor(() -> MagicTribeApplication.getSharedPreference().getString("session_token").isEmpty());
        // The login screen is started through the application, so it is read from the application
        // shadow and not from the page.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginRegisterActivity.class.getName(), next.getComponent().getClassName());
        // Checks the CLEAR_TASK bit by mask, since other flags may be set alongside it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(MagicTribeApplication.getSharedPreference().getString("member_id").isEmpty());

        // the server no longer knows the old session
        Request request = new Request.Builder().url(SERVER.baseUrl() + "members/me").header("SessionToken", token).build();
        try (Response response = MagicTribeClient.getInstance().getOkHttpClient().newCall(request).execute()) {
            assertEquals(403, response.code());
        }
    }
}
