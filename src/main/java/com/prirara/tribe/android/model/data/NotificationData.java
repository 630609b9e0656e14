/*
 * Gson holder for notificationCount; it stays 0 when the key is absent.
 */
package com.prirara.tribe.android.model.data;

import com.google.gson.annotations.SerializedName;

public class NotificationData {

    @SerializedName("notificationCount")
    public int notificationCount;
}
