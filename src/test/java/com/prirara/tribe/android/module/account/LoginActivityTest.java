/*
 * Drives the login screen through the real chain of activities against the test backend. A member
 * is registered straight through the API, the chooser screen opens the login screen, and the
 * fields are typed and the buttons tapped as a user would. The outcome is then read from the
 * started intent, the stored session token and the server's answer for the current user. The
 * static type and tap helpers are shared with the other account tests.
 */
package com.prirara.tribe.android.module.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.prirara.tribe.android.AppTestCase;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.model.data.RegisterData;
import com.prirara.tribe.android.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestCase {

    /** A member the server knows, with no session kept by the app. */
    static String registeredPhone(String password) {
        // Registration takes three calls in this order: asking for a code makes the server hold
        // one for the phone, the test server hands that code back, and createUser sends it.
        // Without the first call there would be no code to read.
        RegisterData data = new RegisterData();
        data.mobilePhoneNumber = newPhone();
        data.password = password;
        api().sendVerifications(data).blockingFirst();
        data.verificationCode = SERVER.verificationCode(data.mobilePhoneNumber);
        api().createUser(data).blockingFirst();
        return data.mobilePhoneNumber;
    }

    public static void type(Activity activity, int editId, String text) {
        ((EditText) activity.findViewById(editId)).setText(text);
    }

    /** Taps the view, then lets the half second pass in which the app ignores another tap. */
    public static void tap(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        // Idling a full second goes past that half-second window, so the next tap in the same test
        // is not ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private Activity openLogin(LoginRegisterActivity chooser) {
        tap(chooser, R.id.login_register_login);
        Activity login = follow(chooser);
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    @Test
    public void loginStoresSessionOpensMainAndClosesChooser() {
        String phone = registeredPhone("secret1");
        LoginRegisterActivity chooser = launch(LoginRegisterActivity.class, new Intent());
        Activity login = openLogin(chooser);
        type(login, R.id.phone_number_edit, phone);
        type(login, R.id.password_edit, "secret1");
        tap(login, R.id.login_login);

        // The login answers on another thread, so the test waits for the screen to finish before
        // it reads which activity was started next.
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertFalse(MagicTribeApplication.getSharedPreference().getString("session_token").isEmpty());
        assertEquals(phone, api().usersMe().blockingFirst().mobilePhoneNumber);
        // The chooser closes too, possibly later than the login screen, so it gets its own wait
        // rather than an assert.
        waitFor(chooser::isFinishing);
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() {
        String phone = registeredPhone("secret1");
        Activity login = openLogin(launch(LoginRegisterActivity.class, new Intent()));
        // the login button stays off while a field is empty, but the keyboard's Done still asks
        EditText password = login.findViewById(R.id.password_edit);
        // With both fields empty the button is disabled, so the keyboard action is the only way to
        // reach the empty checks; the phone is checked before the password.
        assertFalse(login.findViewById(R.id.login_login).isEnabled());
        password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(login.getString(R.string.mobile_phone_number_empty), ShadowToast.getTextOfLatestToast());

        type(login, R.id.phone_number_edit, phone);
        password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(login.getString(R.string.password_empty), ShadowToast.getTextOfLatestToast());

        type(login, R.id.password_edit, "wrong-1");
        assertTrue(login.findViewById(R.id.login_login).isEnabled());
        tap(login, R.id.login_login);
        // A wrong password leaves the login screen open and stores no session token.
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertTrue(MagicTribeApplication.getSharedPreference().getString("session_token").isEmpty());
    }
}
