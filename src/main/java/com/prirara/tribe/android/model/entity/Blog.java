/*
 * Models one post as the server delivers it, matched to Gson key names: its content blocks,
 * comments, likes, author, tags and feature schedule, and it can travel in a Parcel. Identity is
 * the id alone, and equals and hashCode ignore every other field. Parcel values carry no names, so
 * the parcel constructor must read fields in exactly the order writeToParcel writes them. Nested
 * lists and the author are rebuilt through their own CREATORs or class loaders.
 */
package com.prirara.tribe.android.model.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;
import java.util.List;

public class Blog implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName(value = "title")
    public String title;
    @SerializedName("likesCount")
    public int likesCount;
    @SerializedName("commentsCount")
    public int commentsCount;
    @SerializedName("content")
    public List<BlogData> content;
    @SerializedName("comments")
    public List<Comment> comments;
    @SerializedName("commentsToShow")
    public List<Comment> commentsToShow;
    @SerializedName("createdAt")
    public Date createdAt;
    @SerializedName("updatedAt")
    public Date updatedAt;
    @SerializedName("userId")
    public String userId;
    @SerializedName("communityId")
    public String communityId;
    @SerializedName("author")
    public Member author;
    @SerializedName("snippet")
    public String snippet;
    @SerializedName("likes")
    public List<Like> likes;
    @SerializedName("liked")
    public boolean liked;
    @SerializedName("collected")
    public boolean collected;
    @SerializedName("postType")
    public String postType;
    @SerializedName("link")
    public String link;
    @SerializedName("linkTitle")
    public String linkTitle;
    @SerializedName("linkDisplay")
    public String linkDisplay;
    @SerializedName("icon")
    public String icon;
    @SerializedName("backgroundImageUrl")
    public String backgroundImageUrl;
    /**
     * Expected to hold one of the FeaturedType strings, though the field accepts any string.
     */
    @SerializedName("featuredType")
    public String featuredType;
    @SerializedName("featuredAt")
    public Date featuredAt;
    @SerializedName("featuredExpiredAt")
    public Date featuredExpiredAt;
    @SerializedName("tags")
    public List<Topic> tags;
    @SerializedName("keywords")
    public List<String> keywords;

    @Override
    public boolean equals(Object o) {
        // Two Blogs are equal only when the id is non-empty and identical; a Blog with a null or
        // empty id is not even equal to itself, so a lookup such as List.contains with such an
        // instance finds nothing.
        return !TextUtils.isEmpty(id) && o instanceof Blog && TextUtils.equals(id, ((Blog) o).id);
    }

    @Override
    public int hashCode() {
        // Hashes the id only, which matches equals: equal Blogs share an id and so share a hash,
        // and a null id falls back to 0.
        return id != null ? id.hashCode() : 0;
    }

    public Blog() {
    }

    protected Blog(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.likesCount = in.readInt();
        this.commentsCount = in.readInt();
        // Each typed list uses its element class's CREATOR; a null list written with
        // writeTypedList reads back as null.
        this.content = in.createTypedArrayList(BlogData.CREATOR);
        this.comments = in.createTypedArrayList(Comment.CREATOR);
        this.commentsToShow = in.createTypedArrayList(Comment.CREATOR);
        long tmpCreatedAt = in.readLong();
        // -1 is the marker writeToParcel uses for a missing date, so it turns back into null here.
        this.createdAt = tmpCreatedAt == -1 ? null : new Date(tmpCreatedAt);
        long tmpUpdatedAt = in.readLong();
        this.updatedAt = tmpUpdatedAt == -1 ? null : new Date(tmpUpdatedAt);
        this.userId = in.readString();
        this.communityId = in.readString();
        // The author is read with Member's class loader so the Parcel can find Member.CREATOR;
        // this pairs with writeParcelable in writeToParcel.
        this.author = in.readParcelable(Member.class.getClassLoader());
        this.snippet = in.readString();
        this.likes = in.createTypedArrayList(Like.CREATOR);
        // Booleans travel as one byte, and any non-zero byte reads as true.
        this.liked = in.readByte() != 0;
        this.collected = in.readByte() != 0;
        this.postType = in.readString();
        this.link = in.readString();
        this.linkTitle = in.readString();
        this.linkDisplay = in.readString();
        this.icon = in.readString();
        this.backgroundImageUrl = in.readString();
        this.featuredType = in.readString();
        long tmpFeaturedAt = in.readLong();
        this.featuredAt = tmpFeaturedAt == -1 ? null : new Date(tmpFeaturedAt);
        long tmpFeaturedExpiredAt = in.readLong();
        this.featuredExpiredAt = tmpFeaturedExpiredAt == -1 ? null : new Date(tmpFeaturedExpiredAt);
        this.tags = in.createTypedArrayList(Topic.CREATOR);
        this.keywords = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.likesCount);
        dest.writeInt(this.commentsCount);
        dest.writeTypedList(this.content);
        dest.writeTypedList(this.comments);
        dest.writeTypedList(this.commentsToShow);
        // Dates are stored as epoch milliseconds, with -1 in place of null; for example, a null
        // updatedAt writes -1 and the constructor restores null.
        dest.writeLong(this.createdAt != null ? this.createdAt.getTime() : -1);
        dest.writeLong(this.updatedAt != null ? this.updatedAt.getTime() : -1);
        dest.writeString(this.userId);
        dest.writeString(this.communityId);
        dest.writeParcelable(this.author, flags);
        dest.writeString(this.snippet);
        dest.writeTypedList(this.likes);
        // true becomes 1 and false becomes 0, which matches the readByte check in the constructor.
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.collected ? (byte) 1 : (byte) 0);
        dest.writeString(this.postType);
        dest.writeString(this.link);
        dest.writeString(this.linkTitle);
        dest.writeString(this.linkDisplay);
        dest.writeString(this.icon);
        dest.writeString(this.backgroundImageUrl);
        dest.writeString(this.featuredType);
        dest.writeLong(this.featuredAt != null ? this.featuredAt.getTime() : -1);
        dest.writeLong(this.featuredExpiredAt != null ? this.featuredExpiredAt.getTime() : -1);
        dest.writeTypedList(this.tags);
        dest.writeStringList(this.keywords);
    }

    public static final Parcelable.Creator<Blog> CREATOR = new Parcelable.Creator<Blog>() {
        @Override
        public Blog createFromParcel(Parcel source) {
            return new Blog(source);
        }

        @Override
        public Blog[] newArray(int size) {
            return new Blog[size];
        }
    };

    /**
     * Source retention means the annotation exists only at compile time; the constants are plain
     * String values for featuredType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FeaturedType {
        String Normal = "Normal";
        String Super = "Super";
        String Banner = "Banner";
    }
}
