/*
 * Parcelable holder of the ranks list, which Gson reads from the ranks key so it can be passed
 * between components.
 */
package com.prirara.tribe.android.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * ranks holds the rank titles in level order: index 0 is the title for level 1.
 */
public class Community implements Parcelable {
    /**
     * For level n the title is ranks.get(n - 1); level 3, for example, reads index 2.
     */
    @SerializedName("ranks")
    public List<String> ranks;

    public Community() {
    }

    protected Community(Parcel in) {
        // createStringArrayList pairs with writeStringList below; a null list written there reads
        // back as null.
        this.ranks = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.ranks);
    }

    public static final Parcelable.Creator<Community> CREATOR = new Parcelable.Creator<Community>() {
        @Override
        public Community createFromParcel(Parcel source) {
            return new Community(source);
        }

        @Override
        public Community[] newArray(int size) {
            return new Community[size];
        }
    };
}
