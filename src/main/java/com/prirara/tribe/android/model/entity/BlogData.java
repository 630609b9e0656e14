package com.prirara.tribe.android.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One piece of a post's body: type is a BlogType text ("text" or "image") and data holds the
 * text itself or the image URL.
 */
public class BlogData implements Parcelable {
    @SerializedName("type")
    public String type;
    @SerializedName("data")
    public String data;

    public BlogData() {
    }

    protected BlogData(Parcel in) {
        this.type = in.readString();
        this.data = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.data);
    }

    public static final Parcelable.Creator<BlogData> CREATOR = new Parcelable.Creator<BlogData>() {
        @Override
        public BlogData createFromParcel(Parcel source) {
            return new BlogData(source);
        }

        @Override
        public BlogData[] newArray(int size) {
            return new BlogData[size];
        }
    };
}
