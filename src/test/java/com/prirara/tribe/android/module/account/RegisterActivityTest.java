/*
 * Tests the registration screen, including the countdown on the verification code button. RxJava's
 * computation scheduler is replaced by mClock when the screen opens, so the countdown only moves
 * when the test advances that clock. The After method removes the handler so that later tests get
 * the normal scheduler. The main flow sends a code, watches the send button's text count down,
 * then registers with the code read from the test server, and checks the stored session and the
 * next screen.
 */
package com.prirara.tribe.android.module.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirara.tribe.android.AppTestCase;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static com.prirara.tribe.android.module.account.LoginActivityTest.tap;
import static com.prirara.tribe.android.module.account.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends AppTestCase {

    /** The countdown's clock. */
    private final TestScheduler mClock = new TestScheduler();

    @After
    public void resetClock() {
        // Passing null removes the handler; as an After method this runs after each test, whether
        // it passed or failed.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    private Activity openRegister(LoginRegisterActivity chooser) {
        // The handler must be in place before the register screen is created, or its timers would
        // run on the normal computation scheduler instead of mClock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> mClock);
        tap(chooser, R.id.login_register_register);
        Activity register = follow(chooser);
        assertTrue(register instanceof RegisterActivity);
        return register;
    }

    private static void typeCode(Activity register, String code) {
        // Every EditText child of the layout gets the whole code; other kinds of child are
        // skipped.
        LinearLayout layout = register.findViewById(R.id.verify_code_layout);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof EditText) {
                ((EditText) layout.getChildAt(i)).setText(code);
            }
        }
    }

    private void assertRefused(Activity register, int button, int message) {
        tap(register, button);
        assertEquals(register.getString(message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void codeWithCountdownThenRegistrationStoresSessionAndOpensProfile() {
        LoginRegisterActivity chooser = launch(LoginRegisterActivity.class, new Intent());
        Activity register = openRegister(chooser);
        String phone = newPhone();
        type(register, R.id.phone_number_edit, phone);
        TextView send = register.findViewById(R.id.register_send_verify);
        tap(register, R.id.register_send_verify);

        assertFalse(send.isEnabled());
        // triggerActions runs only what is due at the current virtual time without moving the
        // clock, so the label shows the countdown's first value, 20.
        mClock.triggerActions();
        waitFor(() -> register.getString(R.string.verify_countdown, 20L).equals(send.getText().toString()));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sent = ShadowDialog.getLatestDialog();
        assertTrue(textsOf(sent).contains(register.getString(R.string.verify_success)));
        // For example, 5 virtual seconds take the label from 20 to 15, and the 16 seconds after
        // that go past the remaining 15, so the button is enabled again and shows its normal text.
        mClock.advanceTimeBy(5, TimeUnit.SECONDS);
        waitFor(() -> register.getString(R.string.verify_countdown, 15L).equals(send.getText().toString()));
        mClock.advanceTimeBy(16, TimeUnit.SECONDS);
        waitFor(send::isEnabled);
        assertEquals(register.getString(R.string.send_verify_code), send.getText().toString());

        type(register, R.id.password_edit, "secret1");
        typeCode(register, SERVER.verificationCode(phone));
        tap(register, R.id.register_register);

        waitFor(register::isFinishing);
        assertEquals(ProfileActivity.class.getName(),
                shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertFalse(MagicTribeApplication.getSharedPreference().getString("session_token").isEmpty());
        assertEquals(phone, api().usersMe().blockingFirst().mobilePhoneNumber);
        waitFor(chooser::isFinishing);
    }

    @Test
    public void formChecksAndAWrongCodeAreRefused() {
        Activity register = openRegister(launch(LoginRegisterActivity.class, new Intent()));
        // "1234" is too short for a phone number and is refused with the same tip as an empty
        // phone; after the refusal the send button stays enabled.
        type(register, R.id.phone_number_edit, "1234");
        assertRefused(register, R.id.register_send_verify, R.string.phone_empty_tip);
        assertTrue(register.findViewById(R.id.register_send_verify).isEnabled());
        assertRefused(register, R.id.register_register, R.string.phone_empty_tip);

        String phone = newPhone();
        type(register, R.id.phone_number_edit, phone);
        assertRefused(register, R.id.register_register, R.string.psw_empty_tip);
        type(register, R.id.password_edit, "12345");
        // A five-character password is refused, and "123456" passes the length check, so the next
        // refusal is for the empty code.
        assertRefused(register, R.id.register_register, R.string.input_password);
        type(register, R.id.password_edit, "123456");
        assertRefused(register, R.id.register_register, R.string.code_empty_tip);

        // The server refuses a code it did not issue; the screen stays open and no session is
        // stored.
        typeCode(register, "000000");
        tap(register, R.id.register_register);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        assertTrue(MagicTribeApplication.getSharedPreference().getString("session_token").isEmpty());
    }

    private static String textsOf(Dialog dialog) {
        StringBuilder texts = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(android.view.View view, StringBuilder texts) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // the dialog is wide enough for each of its texts, its buttons' among them
            assertTrue(text.getWidth() >= text.getPaint().measureText(text.getText().toString()));
            texts.append(text.getText()).append('\n');
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth-first recursion through the children, in order, so the texts come out in
                // layout order, one per line.
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
