package com.prirara.tribe.android.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The collection a notification refers to. No field of it is read, so none is kept.
 */
public class Collection implements Parcelable {

    public Collection() {
    }

    protected Collection(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<Collection> CREATOR = new Parcelable.Creator<Collection>() {
        @Override
        public Collection createFromParcel(Parcel source) {
            return new Collection(source);
        }

        @Override
        public Collection[] newArray(int size) {
            return new Collection[size];
        }
    };
}
