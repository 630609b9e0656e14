/*
 * Routes each share-menu choice to QQ, WeChat friends, WeChat, Sina or the clipboard. The four
 * network targets first request a URL through MagicTribeUtil.getShareUrl and share only inside its
 * callback, where a null throwable means success. On failure the message is logged and nothing is
 * shared. Copying the link skips that request. Every target reuses the activity and handles given
 * to the constructor.
 */
package com.prirara.tribe.android.util.listener;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.prirara.tribe.android.ui.widget.SharePopupWindow;
import com.prirara.tribe.android.util.Log;
import com.prirara.tribe.android.util.MagicTribeUtil;
import com.prirara.tribe.android.util.ShareUtil;
import com.prirara.tribe.android.util.SystemUtil;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;

public class ShareListener implements SharePopupWindow.OnShareListener {

    private Activity mActivity;
    private IUiListener mQQListener;
    private IWXAPI mIWXAPI;
    /**
     * Read only by onCopyLink; the network targets use the URL fetched at tap time instead.
     */
    private String mLink;
    private WbShareHandler mWbHandler;
    private String mBlogTitle;

    /**
     * Stores the references without checks; each handle is read only by its own target, e.g.
     * mQQListener only by onShareQQ.
     */
    public ShareListener(Activity activity, IUiListener qqListener, IWXAPI wxApi, String link, WbShareHandler shareHandler, String blogTitle) {
        mActivity = activity;
        mQQListener = qqListener;
        mIWXAPI = wxApi;
        mLink = link;
        mWbHandler = shareHandler;
        mBlogTitle = blogTitle;
    }

    @Override
    public void onShareQQ() {
        // Sharing waits for the URL request to finish, and a failed request gives the user no
        // visible result.
        MagicTribeUtil.getShareUrl(mActivity, (url, throwable) -> {
            if (throwable == null) {
                Log.d("share url: " + url);
                ShareUtil.shareToQQ(mActivity, url, mQQListener);
            } else {
                // getMessage() can return null, which the concatenation prints as "null".
                Log.e("get share url error: " + throwable.getMessage());
            }
        });
    }

    @Override
    public void onShareWechatFriends() {
        MagicTribeUtil.getShareUrl(mActivity, (url, throwable) -> {
            if (throwable == null) {
                Log.d("share url: " + url);
                // Both WeChat targets share mIWXAPI; only the ShareUtil method differs.
                ShareUtil.shareWeChatFriends(mIWXAPI, url);
            } else {
                Log.e("get share url error: " + throwable.getMessage());
            }
        });
    }

    @Override
    public void onShareWechat() {
        MagicTribeUtil.getShareUrl(mActivity, (url, throwable) -> {
            if (throwable == null) {
                Log.d("share url: " + url);
                ShareUtil.shareWeChat(mIWXAPI, url);
            } else {
                Log.e("get share url error: " + throwable.getMessage());
            }
        });
    }

    @Override
    public void onShareSina() {
        MagicTribeUtil.getShareUrl(mActivity, (url, throwable) -> {

            if (throwable == null) {
                Log.d("share url: " + url);
                // The Sina share sends the post's title together with the fetched URL.
                ShareUtil.shareSina(mBlogTitle, url, mWbHandler);
            } else {
                Log.e("get share url error: " + throwable.getMessage());
            }
        });
    }

    @Override
    public void onCopyLink() {
        // Copies at once, with no URL request, so the toast always appears. An item without a link
        // of its own gives the app's share address.
        SystemUtil.copy(TextUtils.isEmpty(mLink) ? "http://app.share-host.example/Share" : mLink);
        Toast.makeText(mActivity, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
    }
}
