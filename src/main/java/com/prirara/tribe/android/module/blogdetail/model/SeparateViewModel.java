/*
 * Holds the data for a separator row in the blog detail list, which is only the background string;
 * Gson maps it from the background JSON key, and the Parcelable methods write and read that single
 * string.
 */
package com.prirara.tribe.android.module.blogdetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SeparateViewModel implements Parcelable {

    @SerializedName("background")
    public String background;

    public SeparateViewModel() {
    }

    /**
     * Reads the one string writeToParcel writes; a null background round-trips as null.
     */
    protected SeparateViewModel(Parcel in) {
        this.background = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.background);
    }

    public static final Parcelable.Creator<SeparateViewModel> CREATOR =
            new Parcelable.Creator<SeparateViewModel>() {
        @Override
        public SeparateViewModel createFromParcel(Parcel source) {
            return new SeparateViewModel(source);
        }

        @Override
        public SeparateViewModel[] newArray(int size) {
            return new SeparateViewModel[size];
        }
    };
}
