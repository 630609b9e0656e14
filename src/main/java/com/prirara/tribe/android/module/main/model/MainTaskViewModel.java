/*
 * Carries one task row's title, done flag, clickable flag and type, filled by Gson from matching
 * JSON keys or by the constructor, and copied through a Parcel.
 */
package com.prirara.tribe.android.module.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MainTaskViewModel implements Parcelable {

    @SerializedName("title")
    public String title;
    @SerializedName("done")
    public boolean done;
    @SerializedName("clickable")
    public boolean clickable;
    @SerializedName("type")
    public String type;

    public MainTaskViewModel(String title, boolean done, boolean clickable, String type) {
        this.title = title;
        this.done = done;
        this.clickable = clickable;
        this.type = type;
    }

    /**
     * Fields are read in the order writeToParcel writes them (title, done, clickable, type); a
     * mismatch would shift every later value.
     */
    protected MainTaskViewModel(Parcel in) {
        this.title = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false, so any nonzero byte reads back
        // as true.
        this.done = in.readByte() != 0;
        this.clickable = in.readByte() != 0;
        this.type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeByte(this.done ? (byte) 1 : (byte) 0);
        dest.writeByte(this.clickable ? (byte) 1 : (byte) 0);
        dest.writeString(this.type);
    }

    public static final Parcelable.Creator<MainTaskViewModel> CREATOR = new Parcelable.Creator<MainTaskViewModel>() {

        @Override
        public MainTaskViewModel createFromParcel(Parcel source) {
            return new MainTaskViewModel(source);
        }

        @Override
        public MainTaskViewModel[] newArray(int size) {
            return new MainTaskViewModel[size];
        }
    };
}
