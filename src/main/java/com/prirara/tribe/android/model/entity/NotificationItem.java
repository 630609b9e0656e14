/*
 * Models one notification: who acted (operator), whom it concerns (member), whether it was read,
 * what kind of operation it was, and the like, post, comment or collection involved, each as a
 * nested object. Gson fills it by the annotated key names. The Parcel form writes the scalar
 * fields first and then the six nested Parcelables, and the parcel constructor must read them in
 * that same order. Each nested object is written with writeParcelable, so a null one reads back as
 * null.
 */
package com.prirara.tribe.android.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

public class NotificationItem implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("memberId")
    public String memberId;
    @SerializedName("operatorId")
    public String operatorId;
    @SerializedName("targetId")
    public String targetId;
    @SerializedName("read")
    public boolean read;
    /**
     * Expected to hold one of the OperationType strings, such as "Follow"; the field itself
     * accepts any string.
     */
    @SerializedName("operationType")
    public String operationType;
    @SerializedName("createdAt")
    public Date createdAt;
    @SerializedName("updatedAt")
    public Date updatedAt;
    @SerializedName("operator")
    public Member operator;
    @SerializedName("member")
    public Member member;
    @SerializedName("like")
    public Like like;
    @SerializedName("post")
    public Blog post;
    @SerializedName("comment")
    public Comment comment;
    @SerializedName("collection")
    public Collection collection;

    /**
     * A source-retention holder of operation names; each constant's name matches its string, for
     * example Comment is "Comment".
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OperationType {
        String Like = "Like";
        String Collect = "Collect";
        String Comment = "Comment";
        String Follow = "Follow";
    }

    public NotificationItem() {
    }

    protected NotificationItem(Parcel in) {
        this.id = in.readString();
        this.memberId = in.readString();
        this.operatorId = in.readString();
        this.targetId = in.readString();
        // A non-zero byte means read, the reverse of the 1/0 encoding in writeToParcel.
        this.read = in.readByte() != 0;
        this.operationType = in.readString();
        long tmpCreatedAt = in.readLong();
        this.createdAt = tmpCreatedAt == -1 ? null : new Date(tmpCreatedAt);
        long tmpUpdatedAt = in.readLong();
        this.updatedAt = tmpUpdatedAt == -1 ? null : new Date(tmpUpdatedAt);
        // Each nested object is read with its own class's class loader, which Parcel uses to find
        // that class's CREATOR.
        this.operator = in.readParcelable(Member.class.getClassLoader());
        this.member = in.readParcelable(Member.class.getClassLoader());
        this.like = in.readParcelable(Like.class.getClassLoader());
        this.post = in.readParcelable(Blog.class.getClassLoader());
        this.comment = in.readParcelable(Comment.class.getClassLoader());
        this.collection = in.readParcelable(Collection.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.memberId);
        dest.writeString(this.operatorId);
        dest.writeString(this.targetId);
        dest.writeByte(this.read ? (byte) 1 : (byte) 0);
        dest.writeString(this.operationType);
        // Epoch milliseconds, or -1 when the date is null; the constructor maps -1 back to null.
        dest.writeLong(this.createdAt != null ? this.createdAt.getTime() : -1);
        dest.writeLong(this.updatedAt != null ? this.updatedAt.getTime() : -1);
        dest.writeParcelable(this.operator, flags);
        dest.writeParcelable(this.member, flags);
        dest.writeParcelable(this.like, flags);
        // A full Blog with all its lists is nested here, so a notification that carries a post
        // parcels that whole post.
        dest.writeParcelable(this.post, flags);
        dest.writeParcelable(this.comment, flags);
        dest.writeParcelable(this.collection, flags);
    }

    public static final Parcelable.Creator<NotificationItem> CREATOR = new Parcelable.Creator<NotificationItem>() {
        @Override
        public NotificationItem createFromParcel(Parcel source) {
            return new NotificationItem(source);
        }

        @Override
        public NotificationItem[] newArray(int size) {
            return new NotificationItem[size];
        }
    };
}
