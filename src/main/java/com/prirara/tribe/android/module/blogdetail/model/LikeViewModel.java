/*
 * Holds the likes row of a blog detail page: the list of likes, a separate total count and the
 * background, mapped from JSON by Gson and passed as a Parcelable. The parcel order is likes,
 * background, likesCount, in both the constructor and writeToParcel.
 */
package com.prirara.tribe.android.module.blogdetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.prirara.tribe.android.model.entity.Like;

import java.util.ArrayList;
import java.util.List;

public class LikeViewModel implements Parcelable {

    @SerializedName("likes")
    public List<Like> likes;

    @SerializedName("likesCount")
    public int likesCount;

    @SerializedName("background")
    public String background;

    public LikeViewModel() {
    }

    protected LikeViewModel(Parcel in) {
        // A fresh list is created first because readList fills an existing list rather than
        // returning one, so likes is never null after reading.
        this.likes = new ArrayList<>();
        in.readList(this.likes, Like.class.getClassLoader());
        this.background = in.readString();
        this.likesCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.likes);
        dest.writeString(this.background);
        dest.writeInt(this.likesCount);
    }

    public static final Parcelable.Creator<LikeViewModel> CREATOR =
            new Parcelable.Creator<LikeViewModel>() {
        @Override
        public LikeViewModel createFromParcel(Parcel source) {
            return new LikeViewModel(source);
        }

        @Override
        public LikeViewModel[] newArray(int size) {
            return new LikeViewModel[size];
        }
    };
}
