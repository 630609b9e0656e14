// Stand-in for com.bilibili.boxing.model.entity.BaseMedia (the Boxing media picker library),
// which no registry serves.
package com.bilibili.boxing.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chosen media file, by its path on the device.
 */
public class BaseMedia implements Parcelable {

    private final String mPath;

    public BaseMedia(String path) {
        mPath = path;
    }

    protected BaseMedia(Parcel in) {
        mPath = in.readString();
    }

    public String getPath() {
        return mPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPath);
    }

    public static final Creator<BaseMedia> CREATOR = new Creator<BaseMedia>() {
        @Override
        public BaseMedia createFromParcel(Parcel source) {
            return new BaseMedia(source);
        }

        @Override
        public BaseMedia[] newArray(int size) {
            return new BaseMedia[size];
        }
    };
}
