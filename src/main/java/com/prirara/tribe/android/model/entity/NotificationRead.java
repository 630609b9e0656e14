/*
 * Holds a list of notification ids under "readIds" and passes it through a Parcel as a plain
 * string list, so it carries ids alone rather than whole NotificationItem objects.
 */
package com.prirara.tribe.android.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationRead implements Parcelable {
    @SerializedName("readIds")
    public List<String> readIds;

    public NotificationRead() {
    }

    protected NotificationRead(Parcel in) {
        // createStringArrayList pairs with writeStringList, and a null list written there is read
        // back as null.
        this.readIds = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.readIds);
    }

    public static final Parcelable.Creator<NotificationRead> CREATOR = new Parcelable.Creator<NotificationRead>() {
        @Override
        public NotificationRead createFromParcel(Parcel source) {
            return new NotificationRead(source);
        }

        @Override
        public NotificationRead[] newArray(int size) {
            return new NotificationRead[size];
        }
    };
}
