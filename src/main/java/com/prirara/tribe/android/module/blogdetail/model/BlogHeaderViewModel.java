/*
 * Holds the header data of a blog detail page: background, title, author, like count and state,
 * and creation time, mapped from JSON by Gson keys and sent across components as a Parcelable. The
 * Parcel constructor reads in the same order writeToParcel writes: background, author, title,
 * createdAt, likesCount, liked, which differs from the field declaration order.
 */
package com.prirara.tribe.android.module.blogdetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.prirara.tribe.android.model.entity.Member;

import java.util.Date;

public class BlogHeaderViewModel implements Parcelable {

    @SerializedName("background")
    public String background;

    @SerializedName("title")
    public String title;

    @SerializedName("author")
    public Member author;

    @SerializedName("likesCount")
    public int likesCount;

    @SerializedName("createdAt")
    public Date createdAt;

    @SerializedName("liked")
    public boolean liked;

    public BlogHeaderViewModel() {
    }

    protected BlogHeaderViewModel(Parcel in) {
        this.background = in.readString();
        this.author = in.readParcelable(Member.class.getClassLoader());
        this.title = in.readString();
        // createdAt is sent as epoch milliseconds, with -1 standing for null; a missing date
        // writes -1 and is read back as null.
        long tmpCreatedAt = in.readLong();
        this.createdAt = tmpCreatedAt == -1 ? null : new Date(tmpCreatedAt);
        this.likesCount = in.readInt();
        // liked is one byte: 1 for true, 0 for false.
        this.liked = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.background);
        dest.writeParcelable(this.author, flags);
        dest.writeString(this.title);
        dest.writeLong(this.createdAt != null ? this.createdAt.getTime() : -1);
        dest.writeInt(this.likesCount);
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<BlogHeaderViewModel> CREATOR =
            new Parcelable.Creator<BlogHeaderViewModel>() {
        @Override
        public BlogHeaderViewModel createFromParcel(Parcel source) {
            return new BlogHeaderViewModel(source);
        }

        @Override
        public BlogHeaderViewModel[] newArray(int size) {
            return new BlogHeaderViewModel[size];
        }
    };
}
