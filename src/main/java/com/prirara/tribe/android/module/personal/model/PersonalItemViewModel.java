/*
 * Pairs a Blog with an int position, read from the JSON keys "blog" and "position" and made
 * Parcelable for passing between components. The parcel constructor reads the blog and then the
 * int, matching the order in which writeToParcel writes them. The Blog is loaded with its own
 * class's loader.
 */
package com.prirara.tribe.android.module.personal.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.prirara.tribe.android.model.entity.Blog;

public class PersonalItemViewModel implements Parcelable {

    @SerializedName("blog")
    public Blog blog;

    @SerializedName("position")
    public int position;

    public PersonalItemViewModel() {
    }

    protected PersonalItemViewModel(Parcel in) {
        this.blog = in.readParcelable(Blog.class.getClassLoader());
        this.position = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.blog, flags);
        // Must stay after the blog write, because the constructor reads the int second.
        dest.writeInt(this.position);
    }

    public static final Parcelable.Creator<PersonalItemViewModel> CREATOR = new Parcelable.Creator<PersonalItemViewModel>() {
        @Override
        public PersonalItemViewModel createFromParcel(Parcel source) {
            return new PersonalItemViewModel(source);
        }

        @Override
        public PersonalItemViewModel[] newArray(int size) {
            return new PersonalItemViewModel[size];
        }
    };
}
