/*
 * Holds a single resource id that Gson maps from the JSON key resourceId and that passes through a
 * Parcel as one int.
 */
package com.prirara.tribe.android.module.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GuideViewModel implements Parcelable {

    @SerializedName("resourceId")
    public int resourceId;

    public GuideViewModel(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Reads back the one int that writeToParcel writes; both must change together if fields are
     * added.
     */
    protected GuideViewModel(Parcel in) {
        this.resourceId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.resourceId);
    }

    public static final Parcelable.Creator<GuideViewModel> CREATOR = new Parcelable.Creator<GuideViewModel>() {

        @Override
        public GuideViewModel createFromParcel(Parcel source) {
            return new GuideViewModel(source);
        }

        @Override
        public GuideViewModel[] newArray(int size) {
            // Sized array for the Parcelable framework; its entries start as null.
            return new GuideViewModel[size];
        }
    };
}
