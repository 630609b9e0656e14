package com.prirara.tribe.android.util;

import android.app.Activity;
import android.os.Bundle;

import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.R;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * Shares a link through the QQ, WeChat and Weibo SDKs. The link card is titled with the app name.
 */
public class ShareUtil {

    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    /**
     * The result reaches listener through Tencent.onActivityResultData in the activity's
     * onActivityResult.
     */
    public static void shareToQQ(Activity activity, String url, IUiListener listener) {
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, activity.getString(R.string.app_name));
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        Tencent.createInstance(QQ_APP_ID, activity.getApplicationContext()).shareToQQ(activity, params, listener);
    }

    /**
     * Shares to WeChat Moments.
     */
    public static void shareWeChatFriends(IWXAPI api, String url) {
        shareWeChat(api, url, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * Shares to a WeChat chat.
     */
    public static void shareWeChat(IWXAPI api, String url) {
        shareWeChat(api, url, SendMessageToWX.Req.WXSceneSession);
    }

    private static void shareWeChat(IWXAPI api, String url, int scene) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = MagicTribeApplication.getContext().getString(R.string.app_name);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction only has to be unique; WeChat echoes it back in its response.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * Posts text followed by url. The result comes back to the activity's WbShareCallback.
     */
    public static void shareSina(String text, String url, WbShareHandler handler) {
        TextObject textObject = new TextObject();
        textObject.text = text + " " + url;
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.textObject = textObject;
        handler.shareMessage(message, false);
    }
}
