/*
 * Wraps the list of posts under the "posts" key and parcels it as a typed list of Blog, so the
 * whole feed can be placed in a Bundle or Intent; each element is written and restored by Blog's
 * own Parcelable code.
 */
package com.prirara.tribe.android.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedStream implements Parcelable {
    @SerializedName("posts")
    public List<Blog> posts;

    public FeedStream() {
    }

    protected FeedStream(Parcel in) {
        // A null posts list round-trips as null rather than as an empty list.
        this.posts = in.createTypedArrayList(Blog.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.posts);
    }

    public static final Parcelable.Creator<FeedStream> CREATOR = new Parcelable.Creator<FeedStream>() {
        @Override
        public FeedStream createFromParcel(Parcel source) {
            return new FeedStream(source);
        }

        @Override
        public FeedStream[] newArray(int size) {
            return new FeedStream[size];
        }
    };
}
