/*
 * Wraps two system services reached through the application context: whether notifications are
 * enabled, and copying text to the clipboard.
 */
package com.prirara.tribe.android.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

import com.prirara.tribe.android.MagicTribeApplication;

public class SystemUtil {
    public static boolean hasNotificationPermission() {
        return NotificationManagerCompat.from(MagicTribeApplication.getContext()).areNotificationsEnabled();
    }

    public static void copy(String content) {
        ClipboardManager cm = (ClipboardManager) MagicTribeApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The same string serves as both the clip's label and its text.
        cm.setPrimaryClip(ClipData.newPlainText(content, content));
    }

}
