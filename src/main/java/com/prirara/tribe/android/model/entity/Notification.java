/*
 * Gson wrapper whose notifications key holds the list of NotificationItem objects.
 */
package com.prirara.tribe.android.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Notification {

    @SerializedName("notifications")
    public List<NotificationItem> notifications;
}
