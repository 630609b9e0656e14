/*
 * Robolectric tests for the splash screen. Each test launches it through the activity that
 * resolves the package's MAIN/LAUNCHER intent, grants its permission request and runs three
 * seconds of looper time. By then the splash must be finishing and must have started the next
 * screen: the login/register screen without a session, or MainActivity after signIn.
 */
package com.prirara.tribe.android.module.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.prirara.tribe.android.AppTestCase;
import com.prirara.tribe.android.module.account.LoginRegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestCase {

    /** Starts the launcher, answers its permission request and lets its animation end. */
    private Activity runSplash() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        launcher.setPackage("com.prirara.tribe.android");
        // resolveActivity finds the package's launcher activity, so the test launches that exact
        // component rather than naming it.
        Intent resolved = new Intent(launcher).setComponent(
                org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                        .resolveActivity(launcher, 0).getComponentInfo().getComponentName());
        Activity splash = launch(SplashActivity.class, resolved);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Two GRANTED results are passed, one for each permission the request is expected to hold.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Three seconds of looper time lets the animation end and the next screen start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        return splash;
    }

    @Test
    public void withoutSessionOpensLoginRegister() {
        Intent next = shadowOf(runSplash()).getNextStartedActivity();
        assertEquals(LoginRegisterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withSessionOpensMain() {
        signIn();
        Intent next = shadowOf(runSplash()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
