/*
 * Wraps a single link string, which Gson maps to the JSON key link, and carries it through an
 * Android Parcel as one string.
 */
package com.prirara.tribe.android.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LinkData implements Parcelable {

    @SerializedName("link")
    public String link;

    public LinkData() {
    }

    /**
     * Stores the given string as is, without checking it.
     */
    public LinkData(String link) {
        this.link = link;
    }

    /**
     * Reads back the one string that writeToParcel writes, so a null link round-trips as null.
     */
    protected LinkData(Parcel in) {
        this.link = in.readString();
    }

    public static final Creator<LinkData> CREATOR = new Creator<LinkData>() {
        @Override
        public LinkData createFromParcel(Parcel source) {
            return new LinkData(source);
        }

        @Override
        public LinkData[] newArray(int size) {
            return new LinkData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.link);
    }
}
