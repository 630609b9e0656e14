package com.prirara.tribe.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.prirara.tribe.android.client.MagicTribeApi;
import com.prirara.tribe.android.client.MagicTribeClient;
import com.prirara.tribe.android.model.data.RegisterData;
import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.server.TribeServer;
import com.prirara.tribe.android.util.GlobalManager;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the app under Robolectric, pointed at the backend replacement of
 * stubs/server, which runs in this JVM on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static final TribeServer SERVER = startServer();
    private static int lastPhone;

    private final List<ActivityController<?>> mLaunched = new ArrayList<>();

    private static TribeServer startServer() {
        try {
            TribeServer server = new TribeServer(0).start();
            System.setProperty("tribe.api.url", server.baseUrl());
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Destroys what the test launched, so that no screen of it stays on the app's bus. */
    @After
    public void destroyLaunched() {
        for (ActivityController<?> controller : mLaunched) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    protected static MagicTribeApi api() {
        return MagicTribeClient.getInstance().getApi();
    }

    /** A phone number that no member has yet. */
    protected static synchronized String newPhone() {
        return String.format("139%08d", ++lastPhone);
    }

    /** Creates the activity and brings it to the front, as the system does. */
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        mLaunched.add(controller);
        return controller.get();
    }

    /** Launches the activity that from started last. */
    @SuppressWarnings("unchecked")
    protected Activity follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        try {
            return launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent of the activity that from started last, which must be of the given type. */
    protected static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs the main looper until the condition holds: the app's requests answer on other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Registers a new member through the app's client and keeps its session as a login does. */
    protected static Member signIn() {
        RegisterData data = new RegisterData();
        data.mobilePhoneNumber = newPhone();
        data.password = "secret1";
        api().sendVerifications(data).blockingFirst();
        data.verificationCode = SERVER.verificationCode(data.mobilePhoneNumber);
        Member member = api().createUser(data).blockingFirst();
        GlobalManager.onLogin(member);
        GlobalManager.onMemberInit(api().membersMe().blockingFirst());
        return member;
    }
}
