/*
 * Parcelable form of a reply that Gson fills from the keys from, to, id, createdAt and contents,
 * so it can be passed between screens. The Parcel constructor and writeToParcel move the fields in
 * one fixed order: the two Members, id, the date as milliseconds, then the body pieces.
 */
package com.prirara.tribe.android.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * A reply under a comment: from wrote it; to is the author replied to, or null for a reply to
 * the top-level comment itself.
 */
public class Reply implements Parcelable {
    @SerializedName("from")
    public Member from;
    @SerializedName("to")
    public Member to;
    @SerializedName("id")
    public String id;
    @SerializedName("createdAt")
    public Date createdAt;
    @SerializedName("contents")
    public List<BlogData> contents;

    public Reply() {
    }

    /**
     * Must mirror writeToParcel; -1 in createdAt means no date.
     */
    protected Reply(Parcel in) {
        this.from = in.readParcelable(Member.class.getClassLoader());
        this.to = in.readParcelable(Member.class.getClassLoader());
        this.id = in.readString();
        long tmpCreatedAt = in.readLong();
        // For example, a stored 1000 reads back as a Date one second after the epoch.
        this.createdAt = tmpCreatedAt == -1 ? null : new Date(tmpCreatedAt);
        // BlogData.CREATOR rebuilds each body piece that writeTypedList wrote; a null list written
        // there reads back as null.
        this.contents = in.createTypedArrayList(BlogData.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.from, flags);
        dest.writeParcelable(this.to, flags);
        dest.writeString(this.id);
        // A Date can't go into a Parcel directly, so it is stored as epoch milliseconds, with -1
        // for null.
        dest.writeLong(this.createdAt != null ? this.createdAt.getTime() : -1);
        dest.writeTypedList(this.contents);
    }

    public static final Parcelable.Creator<Reply> CREATOR = new Parcelable.Creator<Reply>() {
        @Override
        public Reply createFromParcel(Parcel source) {
            return new Reply(source);
        }

        @Override
        public Reply[] newArray(int size) {
            return new Reply[size];
        }
    };
}
