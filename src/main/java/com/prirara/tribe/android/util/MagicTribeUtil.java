/*
 * Collects app-wide helpers that reach resources, storage and analytics through the application
 * context. They cover share-link creation through Branch, notification text lookup and event
 * posting to the application's MixPanel client. They also give the external cache path and convert
 * colors, drawables and dimensions.
 */
package com.prirara.tribe.android.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;

import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.R;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.util.LinkProperties;

import java.io.File;
import java.util.Map;

public class MagicTribeUtil {

    public static final String SHARE_URL = "http://app.example/Share";

    /**
     * Hard-wired to false, so no code gated on it runs.
     */
    public static boolean isDebug() {
        return false;
    }

    public static boolean isSDCardExist() {
        // Only MEDIA_MOUNTED counts; read-only or removed storage returns false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static void getShareUrl(Context context, Branch.BranchLinkCreateListener callback) {
        // Builds the Branch content object with a fixed identifier, title, description, image and
        // metadata. The link points desktop and Android visitors to SHARE_URL and is tagged with
        // channel weixin and feature sharing.
        BranchUniversalObject branchUniversalObject = new BranchUniversalObject()
                .setCanonicalIdentifier("item/12345")
                .setTitle("My Content Title")
                .setContentDescription("My Content Description")
                .setContentImageUrl("https://files.slack.com/files-tmb/YOUR_TEAM_ID-YOUR_FILE_ID-YOUR_TOKEN/icon_360.png")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .addContentMetadata("property1", "blue")
                .addContentMetadata("property2", "red");

        LinkProperties linkProperties = new LinkProperties()
                .setChannel("weixin")
                .setFeature("sharing")
                .addControlParameter("$desktop_url", SHARE_URL)
                .addControlParameter("$android_url", SHARE_URL);

        // Branch hands the short URL, or the error, to callback rather than returning it.
        branchUniversalObject.generateShortUrl(context, linkProperties, callback);
    }

    public static String getNotificationText(String type) {
        String string = "";
        // A null type throws NullPointerException from the string switch. An unknown type falls to
        // default and returns the empty string set above.
        switch (type) {
            case "Like":
                string = MagicTribeApplication.getContext().getString(R.string.notification_like_text);
                break;
            case "Comment":
                string = MagicTribeApplication.getContext().getString(R.string.notification_comment_text);
                break;
            case "Follow":
                string = MagicTribeApplication.getContext().getString(R.string.notification_follow_text);
                break;
            case "Collect":
                string = MagicTribeApplication.getContext().getString(R.string.notification_collect_text);
                break;
            default:
        }

        return string;
    }

    public static void postMixPanel(String event) {
        // Sends the event with no properties.
        postMixPanel(event, null);
    }

    public static void postMixPanel(String event, Map<String, Object> props) {
        MagicTribeApplication.getMixPanel().trackMap(event, props);
    }

    public static String getCacheDir() {
        // Builds <external storage>/Android/data/<package>/cache and creates it, with its parents,
        // if it is absent. On failure it logs a warning and returns an empty string, so callers
        // must check the result before building file paths on it.
        File appFile = new File(Environment.getExternalStorageDirectory(), "Android");
        File dataFile = new File(appFile, "data");
        File file = new File(new File(dataFile, MagicTribeApplication.getContext().getPackageName()), "cache");
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Log.w("Unable to create external cache directory");
                return "";
            }
        }
        return file.getAbsolutePath();
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(MagicTribeApplication.getContext(), id);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(MagicTribeApplication.getContext(), resId);
    }

    /**
     * Converts dp to pixels using the display density: at density 2.0, 16 dp gives 32 px.
     */
    public static float dp2pix(float value) {
        Resources r = MagicTribeApplication.getContext().getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, r.getDisplayMetrics());
    }

    public static float getDimension(int id) {
        // Returns the dimension resource already converted to pixels, as a float.
        return MagicTribeApplication.getContext().getResources().getDimension(id);
    }
}
