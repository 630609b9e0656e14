/*
 * Models a community member's profile, counters and relationship flags, plus the linked Community,
 * as Gson fills it and as it passes through Parcels. getCommunityTitle combines two of these
 * fields, turning level into a position in the community's ranks list. writeToParcel writes fields
 * in a fixed sequence that the parcel constructor reads back in the same sequence, and Community
 * is nested as its own Parcelable. Adding a field means adding it at the same position in both
 * methods.
 */
package com.prirara.tribe.android.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Member implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("userId")
    public String userId;
    @SerializedName("avatarUrl")
    public String avatarUrl;
    @SerializedName("communityId")
    public String communityId;
    @SerializedName("createdAt")
    public Date createdAt;
    @SerializedName("followersCount")
    public int followersCount;
    @SerializedName("followingsCount")
    public int followingsCount;
    @SerializedName("level")
    public int level;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("onlineTimeLast24Hours")
    public int onlineTimeLast24Hours;
    @SerializedName("onlineTimeLast7Days")
    public int onlineTimeLast7Days;
    @SerializedName("reputation")
    public int reputation;
    @SerializedName("isFollowing")
    public boolean isFollowing;
    @SerializedName("isFollowingMe")
    public boolean isFollowingMe;
    /**
     * Expected to hold one of the ROLE strings; nothing here checks it.
     */
    @SerializedName("role")
    public String role;
    @SerializedName("sessionToken")
    public String sessionToken;

    @SerializedName("community")
    public Community community;
    @SerializedName("mobilePhoneNumber")
    public String mobilePhoneNumber;
    @SerializedName("bio")
    public String bio;


    // Rank title for the member's level (1-based index into community.ranks), or "" if none.
    public String getCommunityTitle() {
        String title = "";
        if (community != null) {
            List<String> titleArray = community.ranks;
            // A missing ranks list is replaced with an empty one, so the bounds check below fails
            // cleanly and yields "" instead of a NullPointerException.
            if (titleArray == null) {
                titleArray = new ArrayList<>();
            }
            // Level 1 maps to index 0: with ranks ["A","B","C"], level 3 returns "C", while level
            // 0, a negative level or level 4 leaves the empty title. A null entry in the list is
            // returned as null.
            if (level <= titleArray.size() && level > 0) {
                title = titleArray.get(level - 1);
            }
        }
        return title;
    }

    /**
     * A compile-time-only group of role string constants; the annotation itself is dropped after
     * compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ROLE {
        String ROLE_LEADER = "Leader";
        String ROLE_USER = "User";
        String ROLE_CURATOR = "Curator";
        String ROLE_B = "B";
    }

    public Member() {
    }

    protected Member(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.avatarUrl = in.readString();
        this.communityId = in.readString();
        long tmpCreatedAt = in.readLong();
        // -1 is the marker writeToParcel uses for a null createdAt.
        this.createdAt = tmpCreatedAt == -1 ? null : new Date(tmpCreatedAt);
        this.followersCount = in.readInt();
        this.followingsCount = in.readInt();
        this.level = in.readInt();
        this.nickName = in.readString();
        this.onlineTimeLast24Hours = in.readInt();
        this.onlineTimeLast7Days = in.readInt();
        this.reputation = in.readInt();
        this.isFollowing = in.readByte() != 0;
        this.isFollowingMe = in.readByte() != 0;
        this.role = in.readString();
        this.sessionToken = in.readString();
        // Community is read with its own class loader so its CREATOR can be found; a null written
        // by writeParcelable comes back as null.
        this.community = in.readParcelable(Community.class.getClassLoader());
        this.mobilePhoneNumber = in.readString();
        this.bio = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.communityId);
        dest.writeLong(this.createdAt != null ? this.createdAt.getTime() : -1);
        dest.writeInt(this.followersCount);
        dest.writeInt(this.followingsCount);
        dest.writeInt(this.level);
        dest.writeString(this.nickName);
        dest.writeInt(this.onlineTimeLast24Hours);
        dest.writeInt(this.onlineTimeLast7Days);
        dest.writeInt(this.reputation);
        // Each flag becomes one byte, 1 for true and 0 for false, which the constructor reads back
        // with a non-zero test.
        dest.writeByte(this.isFollowing ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFollowingMe ? (byte) 1 : (byte) 0);
        dest.writeString(this.role);
        dest.writeString(this.sessionToken);
        // Passing the same flags lets Community write itself inside this parcel at this exact
        // position.
        dest.writeParcelable(this.community, flags);
        dest.writeString(this.mobilePhoneNumber);
        dest.writeString(this.bio);
    }

    public static final Creator<Member> CREATOR = new Creator<Member>() {
        @Override
        public Member createFromParcel(Parcel source) {
            return new Member(source);
        }

        @Override
        public Member[] newArray(int size) {
            return new Member[size];
        }
    };
}
