/*
 * Parcelable record of a like on a post, holding postId, memberId and the Member who performed it,
 * which Gson reads from the same keys.
 */
package com.prirara.tribe.android.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Like implements Parcelable {
    @SerializedName("postId")
    public String postId;
    @SerializedName("memberId")
    public String memberId;
    @SerializedName("performedBy")
    public Member performedBy;

    public Like() {
    }

    /**
     * Fields are read in the order writeToParcel writes them: postId, memberId, then performedBy.
     */
    protected Like(Parcel in) {
        this.postId = in.readString();
        this.memberId = in.readString();
        // Member's class loader lets the framework find the Member class when it rebuilds the
        // nested object.
        this.performedBy = in.readParcelable(Member.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.postId);
        dest.writeString(this.memberId);
        // A null performedBy is written as null and reads back as null.
        dest.writeParcelable(this.performedBy, flags);
    }

    public static final Parcelable.Creator<Like> CREATOR = new Parcelable.Creator<Like>() {
        @Override
        public Like createFromParcel(Parcel source) {
            return new Like(source);
        }

        @Override
        public Like[] newArray(int size) {
            return new Like[size];
        }
    };
}
