/*
 * Tests the profile screen's avatar and nickname steps. Images are written as PNG files into the
 * app cache and handed to the picker activity through a faked system result, and the picker's
 * result is then passed back to the profile screen. The test waits for the avatar to turn into a
 * rounded drawable, which marks the end of the upload and load. The saved nickname and avatar URL
 * are checked on the server, and the second test reads the JPEG the app saved to check that the
 * picked size is kept.
 */
package com.prirara.tribe.android.module.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.widget.ImageView;

import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.prirara.tribe.android.AppTestCase;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.module.main.MainActivity;
import com.prirara.tribe.android.util.StorageUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import static com.prirara.tribe.android.module.account.LoginActivityTest.tap;
import static com.prirara.tribe.android.module.account.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileActivityTest extends AppTestCase {

    /** A PNG image of the given size in the app's cache directory, as a gallery would hold it. */
    public static File image(int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // Only one pixel is set and the rest stays black, which still gives a decodable image.
        image.setRGB(0, 0, Color.GREEN.getRGB());
        // System.nanoTime in the name keeps the files from several calls apart.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + System.nanoTime() + ".png");
        try {
            ImageIO.write(image, "png", file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }

    /**
     * Answers the image picker that from has just opened: the picker asks the system for an image,
     * gets the file, and hands its result back to from.
     */
    public static void pickImage(Activity from, File image) {
        // There are two hops: from started the picker for a result, and the picker in turn started
        // the system content request. Each result has to be fed back in that order.
        Intent boxing = shadowOf(from).getNextStartedActivityForResult().intent;
        BoxingActivity picker = Robolectric.buildActivity(BoxingActivity.class, boxing).setup().get();
        Intent system = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, system.getAction());
        // The system's answer is a file Uri to image. The picker must finish on it, and its own
        // result code and data are what reach from.
        shadowOf(picker).receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(boxing, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    public static void grantStorage() {
        // Both tests grant these before the profile screen is launched, so the avatar flow is not
        // stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void avatarIsUploadedAndShownThenNicknameIsSaved() {
        signIn();
        grantStorage();
        Activity profile = launch(ProfileActivity.class, new Intent());
        ImageView avatar = profile.findViewById(R.id.avatar);
        assertFalse(profile.findViewById(R.id.profile_next_step).isEnabled());

        // a nickname typed before the avatar: the upload itself enables the next step
        type(profile, R.id.nickname_edit, "ab");
        tap(profile, R.id.iv_avatar);
        pickImage(profile, image(600, 800));
        waitFor(() -> avatar.getDrawable() instanceof RoundedBitmapDrawable);
        assertTrue(profile.findViewById(R.id.profile_next_step).isEnabled());

        // "ab" is typed again after the upload: the next step stays enabled, but a tap on it is
        // refused because the name is too short.
        type(profile, R.id.nickname_edit, "ab");
        assertTrue(profile.findViewById(R.id.profile_next_step).isEnabled());
        tap(profile, R.id.profile_next_step);
        // The length alert is formatted with 3 as its argument.
        assertEquals(profile.getString(R.string.nickname_length_alert, 3), ShadowToast.getTextOfLatestToast());

        type(profile, R.id.nickname_edit, "Alice");
        tap(profile, R.id.profile_next_step);
        waitFor(profile::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        Member me = api().usersMe().blockingFirst();
        assertEquals("Alice", me.nickName);
        // The avatar URL must point under the server's files path, which is taken from the API
        // base URL by replacing its v1/ segment with files/.
        assertTrue(me.avatarUrl, me.avatarUrl.startsWith(SERVER.baseUrl().replace("v1/", "files/")));
    }

    @Test
    public void smallAvatarKeepsItsSize() throws IOException {
        signIn();
        grantStorage();
        Activity profile = launch(ProfileActivity.class, new Intent());
        ImageView avatar = profile.findViewById(R.id.avatar);
        // The start time filters the cache files. Saved names are a millisecond number followed by
        // .jpg, and only names at or after this moment count, so files from earlier tests are left
        // out.
        long picked = System.currentTimeMillis();
        tap(profile, R.id.iv_avatar);
        pickImage(profile, image(200, 256));
        waitFor(() -> avatar.getDrawable() instanceof RoundedBitmapDrawable);

        File[] saved = new File(StorageUtil.getCacheDir()).listFiles(
                (dir, name) -> name.endsWith(".jpg") && Long.parseLong(name.replace(".jpg", "")) >= picked);
        // Exactly one file must match, and a 200×256 pick must come back at 200×256, not scaled.
        assertEquals(1, saved.length);
        BufferedImage image = ImageIO.read(saved[0]);
        assertEquals(200, image.getWidth());
        assertEquals(256, image.getHeight());
    }
}
