/*
 * A share sheet that the constructor inflates and shows at once over the activity's content view.
 * setOnShareListener must be called afterwards, because it reads the content view set in the
 * constructor. It wires each share button to dismiss the popup, call the matching listener
 * callback, and then post a "SHARE_POST" analytics event tagged with the caller's title and a
 * channel string.
 */
package com.prirara.tribe.android.ui.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.util.MagicTribeUtil;
import com.prirara.tribe.android.util.logic.SharedPreferencesLogic;

import java.util.HashMap;
import java.util.Map;

public class SharePopupWindow extends PopupWindow {

    public SharePopupWindow(Activity activity, int width, int height) {
        super(width, height);
        View rootView = LayoutInflater.from(activity).inflate(R.layout.pop_share, null);
        setContentView(rootView);
        // Sets a non-null background made from an empty bitmap drawable.
        setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
        View parentView = activity.findViewById(android.R.id.content);
        // Shows the popup during construction, anchored at offset 0,0 with no gravity, so callers
        // make no separate show call.
        showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
        // Tapping anywhere on the root layout closes the sheet without notifying the listener.
        rootView.findViewById(R.id.share_root).setOnClickListener(v -> dismiss());
    }

    public void setOnShareListener(OnShareListener listener, String title) {
        View rootView = getContentView();
        rootView.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        rootView.findViewById(R.id.share_qq).setOnClickListener(v -> {
            dismiss();
            // With a null listener the buttons only dismiss, and no analytics event is sent.
            if (listener != null) {
                listener.onShareQQ();
                mixPanelShareEvent(title, "qq");
            }
        });
        rootView.findViewById(R.id.share_wechat_friends).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onShareWechatFriends();
                mixPanelShareEvent(title, "friend_circle");
            }
        });
        rootView.findViewById(R.id.share_wechat).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onShareWechat();
                mixPanelShareEvent(title, "wechat");
            }
        });
        rootView.findViewById(R.id.share_sina).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onShareSina();
                mixPanelShareEvent(title, "sina");
            }
        });
        rootView.findViewById(R.id.copy_link).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCopyLink();
                mixPanelShareEvent(title, "copy link");
            }
        });
    }

    private void mixPanelShareEvent(String title, String channel) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("title", title);
        properties.put("chanel", channel);
        // The member id is read from shared preferences on each click, so it reflects the current
        // stored value.
        properties.put("memberId", new SharedPreferencesLogic().getString("member_id"));
        MagicTribeUtil.postMixPanel("SHARE_POST", properties);
    }

    /**
     * Each callback runs after the popup has already been dismissed.
     */
    public interface OnShareListener {

        void onShareQQ();

        void onShareWechatFriends();

        void onShareWechat();

        void onShareSina();

        void onCopyLink();
    }
}
