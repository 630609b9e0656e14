/*
 * Carries one biography string, read from JSON by Gson under the key "bio" and passed between
 * Android components as a Parcelable. The parcel constructor and writeToParcel move only that one
 * field, and the platform rebuilds instances through CREATOR.
 */
package com.prirara.tribe.android.module.personal.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PersonalBioViewModel implements Parcelable {

    @SerializedName("bio")
    public String bio;

    public PersonalBioViewModel() {
    }

    /**
     * Reads back the single string that writeToParcel wrote; a null bio survives the round trip,
     * since writeString and readString both carry null.
     */
    protected PersonalBioViewModel(Parcel in) {
        this.bio = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bio);
    }

    public static final Parcelable.Creator<PersonalBioViewModel> CREATOR = new Parcelable.Creator<PersonalBioViewModel>() {
        @Override
        public PersonalBioViewModel createFromParcel(Parcel source) {
            return new PersonalBioViewModel(source);
        }

        @Override
        public PersonalBioViewModel[] newArray(int size) {
            return new PersonalBioViewModel[size];
        }
    };
}
