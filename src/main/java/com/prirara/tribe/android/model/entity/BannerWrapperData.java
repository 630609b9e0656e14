/*
 * Holds a list of Blog entries that Gson fills from the "mBannerBlogs" key, and lets Android pass
 * that list between components as a Parcelable. The parcel constructor and writeToParcel carry
 * only this one list, and each Blog is rebuilt through Blog.CREATOR.
 */
package com.prirara.tribe.android.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerWrapperData implements Parcelable {
    @SerializedName("mBannerBlogs")
    public List<Blog> mBannerBlogs;

    public BannerWrapperData() {
    }

    protected BannerWrapperData(Parcel in) {
        // Reads back the list that writeTypedList wrote in writeToParcel; a null list written
        // there comes back as null here, not as an empty list.
        mBannerBlogs = in.createTypedArrayList(Blog.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mBannerBlogs);
    }

    public static final Creator<BannerWrapperData> CREATOR = new Creator<BannerWrapperData>() {
        @Override
        public BannerWrapperData createFromParcel(Parcel source) {
            return new BannerWrapperData(source);
        }

        @Override
        public BannerWrapperData[] newArray(int size) {
            return new BannerWrapperData[size];
        }
    };

    public BannerWrapperData(List<Blog> bannerBlogs) {
        this.mBannerBlogs = bannerBlogs;
    }
}
