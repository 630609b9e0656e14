/*
 * Models a comment with its author, timestamp, parent id and replies. Its body is held twice: as a
 * list of BlogData blocks under "contents" and as a plain string under "content". Gson fills it
 * from JSON, and the parcel constructor rebuilds it by reading fields in the same order
 * writeToParcel writes them.
 */
package com.prirara.tribe.android.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class Comment implements Parcelable {
    @SerializedName("author")
    public Member author;
    @SerializedName("createdAt")
    public Date createdAt;
    @SerializedName("id")
    public String id;
    @SerializedName("parentId")
    public String parentId;
    @SerializedName("replies")
    public List<Reply> replies;
    @SerializedName("contents")
    public List<BlogData> contents;
    @SerializedName("content")
    public String content;


    public Comment() {
    }

    protected Comment(Parcel in) {
        this.author = in.readParcelable(Member.class.getClassLoader());
        long tmpCreatedAt = in.readLong();
        // A stored -1 means writeToParcel had no createdAt, so the field is restored as null.
        this.createdAt = tmpCreatedAt == -1 ? null : new Date(tmpCreatedAt);
        this.id = in.readString();
        this.parentId = in.readString();
        // Replies and content blocks are rebuilt with their own CREATORs, and the order must stay
        // replies then contents to match writeToParcel.
        this.replies = in.createTypedArrayList(Reply.CREATOR);
        this.contents = in.createTypedArrayList(BlogData.CREATOR);
        this.content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.author, flags);
        dest.writeLong(this.createdAt != null ? this.createdAt.getTime() : -1);
        dest.writeString(this.id);
        dest.writeString(this.parentId);
        dest.writeTypedList(this.replies);
        dest.writeTypedList(this.contents);
        dest.writeString(this.content);
    }

    public static final Parcelable.Creator<Comment> CREATOR = new Parcelable.Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel source) {
            return new Comment(source);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
