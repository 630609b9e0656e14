/*
 * Each of the QQ callbacks picks a fixed message for its outcome and passes it to show, which
 * toasts it.
 */
package com.prirara.tribe.android.util.listener;

import android.widget.Toast;

import com.prirara.tribe.android.MagicTribeApplication;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Reports the outcome of a QQ share in a toast.
 */
public class ShareQQListener implements IUiListener {

    @Override
    public void onComplete(Object response) {
        show("分享成功");
    }

    @Override
    public void onError(UiError uiError) {
        show("分享失败");
    }

    @Override
    public void onCancel() {
        show("取消分享");
    }

    private void show(String text) {
        // The application context lets the toast appear without holding the sharing activity,
        // which may already be gone.
        Toast.makeText(MagicTribeApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
