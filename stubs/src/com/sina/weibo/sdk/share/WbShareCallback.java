// Stand-in for com.sina.weibo.sdk.share.WbShareCallback of the Weibo SDK, which no registry serves.
package com.sina.weibo.sdk.share;

/**
 * Hears how a Weibo share ended, through WbShareHandler.doResultIntent.
 */
public interface WbShareCallback {

    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
