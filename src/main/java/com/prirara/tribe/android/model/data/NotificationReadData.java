/*
 * Holds a list of notification ids, which Gson maps to the JSON key notificationIds, and moves it
 * through an Android Parcel as a string list.
 */
package com.prirara.tribe.android.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationReadData implements Parcelable {

    @SerializedName("notificationIds")
    public List<String> notificationIds;

    public NotificationReadData() {
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up
     * here.
     */
    public NotificationReadData(List<String> notificationIds) {
        this.notificationIds = notificationIds;
    }

    /**
     * createStringArrayList builds a new list from what writeStringList wrote. A null list comes
     * back as null, and an empty list comes back as an empty ArrayList.
     */
    protected NotificationReadData(Parcel in) {
        this.notificationIds = in.createStringArrayList();
    }

    public static final Creator<NotificationReadData> CREATOR = new Creator<NotificationReadData>() {
        @Override
        public NotificationReadData createFromParcel(Parcel source) {
            return new NotificationReadData(source);
        }

        @Override
        public NotificationReadData[] newArray(int size) {
            return new NotificationReadData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.notificationIds);
    }
}
