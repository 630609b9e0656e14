/*
 * Holds a post id and its like count, mapped by Gson to the JSON keys postId and likesCount, and
 * passed through an Android Parcel.
 */
package com.prirara.tribe.android.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AdminLikeData implements Parcelable {

    @SerializedName("postId")
    public String postId;
    @SerializedName("likesCount")
    public int likesCount;

    public AdminLikeData() {
    }

    /**
     * Reads postId and then likesCount, the same order writeToParcel writes them in. Changing one
     * order without the other garbles both fields.
     */
    protected AdminLikeData(Parcel in) {
        this.postId = in.readString();
        this.likesCount = in.readInt();
    }

    public static final Creator<AdminLikeData> CREATOR = new Creator<AdminLikeData>() {
        @Override
        public AdminLikeData createFromParcel(Parcel source) {
            return new AdminLikeData(source);
        }

        @Override
        public AdminLikeData[] newArray(int size) {
            return new AdminLikeData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.postId);
        dest.writeInt(this.likesCount);
    }
}
