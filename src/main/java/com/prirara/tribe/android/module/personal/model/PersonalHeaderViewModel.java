/*
 * Holds the data for a profile header: the Member to show, read from the JSON key "author", and a
 * showBio flag. It is Parcelable so it can travel in Bundles and Intents. writeToParcel and the
 * parcel constructor must handle the two fields in the same order, member first and then the flag,
 * or reading would misalign.
 */
package com.prirara.tribe.android.module.personal.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.prirara.tribe.android.model.entity.Member;

public class PersonalHeaderViewModel implements Parcelable {

    @SerializedName("author")
    public Member member;

    @SerializedName("showBio")
    public boolean showBio;

    public PersonalHeaderViewModel() {
    }

    protected PersonalHeaderViewModel(Parcel in) {
        this.member = in.readParcelable(Member.class.getClassLoader());
        // The flag travels as one byte: writeToParcel stores 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        this.showBio = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.member, flags);
        dest.writeByte(this.showBio ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<PersonalHeaderViewModel> CREATOR = new Parcelable.Creator<PersonalHeaderViewModel>() {
        @Override
        public PersonalHeaderViewModel createFromParcel(Parcel source) {
            return new PersonalHeaderViewModel(source);
        }

        @Override
        public PersonalHeaderViewModel[] newArray(int size) {
            return new PersonalHeaderViewModel[size];
        }
    };
}
