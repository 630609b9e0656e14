// Stand-in for com.sina.weibo.sdk.share.WbShareHandler of the Weibo SDK, which no registry serves.
// It acts as the SDK does on a device without Weibo.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

/**
 * As in the SDK, a share's result comes back to the sharing activity as a new intent
 * (onNewIntent), which doResultIntent reads.
 */
public class WbShareHandler {

    private static final String KEY_ERRCODE = "_weibo_resp_errcode";
    private static final int ERR_FAILED = 2;

    private final Activity mActivity;

    public WbShareHandler(Activity activity) {
        mActivity = activity;
    }

    public void registerApp() {
    }

    /**
     * Weibo is not on the device, so the share fails: the failure is sent back to the activity.
     */
    public void shareMessage(WeiboMultiMessage message, boolean onlyClient) {
        Intent result = new Intent(mActivity, mActivity.getClass())
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(KEY_ERRCODE, ERR_FAILED);
        mActivity.startActivity(result);
    }

    /**
     * Tells callback of the share result that intent carries, if it carries one; the only result
     * sent here is a failure.
     */
    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (intent != null && intent.hasExtra(KEY_ERRCODE)) {
            callback.onWbShareFail();
        }
    }
}
