/*
 * Carries the data for a comment's footer row: the background string and the comment id, both
 * plain strings mapped from JSON by Gson and passed as a Parcelable.
 */
package com.prirara.tribe.android.module.blogdetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommentFooterViewModel implements Parcelable {

    @SerializedName("background")
    public String background;

    // comment id
    @SerializedName("id")
    public String id;

    public CommentFooterViewModel() {
    }

    /**
     * Reads background then id, the same order writeToParcel writes; swapping either side would
     * put the id into background.
     */
    protected CommentFooterViewModel(Parcel in) {
        this.background = in.readString();
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.background);
        dest.writeString(this.id);
    }

    /**
     * Android finds CREATOR by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<CommentFooterViewModel> CREATOR =
            new Parcelable.Creator<CommentFooterViewModel>() {
        @Override
        public CommentFooterViewModel createFromParcel(Parcel source) {
            return new CommentFooterViewModel(source);
        }

        @Override
        public CommentFooterViewModel[] newArray(int size) {
            return new CommentFooterViewModel[size];
        }
    };
}
