/*
 * Carries one keyword string, which Gson reads from the key mKeywords and which moves between
 * components as a Parcelable.
 */
package com.prirara.tribe.android.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SearchData implements Parcelable {
    @SerializedName("mKeywords")
    public String mKeywords;

    public SearchData() {
    }

    protected SearchData(Parcel in) {
        this.mKeywords = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads this single string back, so both sides must change
        // together.
        dest.writeString(this.mKeywords);
    }

    /**
     * The framework finds the class through this static field when it rebuilds a SearchData from a
     * Parcel.
     */
    public static final Parcelable.Creator<SearchData> CREATOR = new Parcelable.Creator<SearchData>() {
        @Override
        public SearchData createFromParcel(Parcel source) {
            return new SearchData(source);
        }

        @Override
        public SearchData[] newArray(int size) {
            return new SearchData[size];
        }
    };
}
