/*
 * Marks the footer row of the blog detail list; it holds no fields, so writeToParcel writes
 * nothing and the Parcel constructor reads nothing, and a rebuilt instance carries no state.
 */
package com.prirara.tribe.android.module.blogdetail.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BlogFooterViewModel implements Parcelable {

    public BlogFooterViewModel() {
    }

    /**
     * Reads nothing, matching the empty writeToParcel.
     */
    protected BlogFooterViewModel(Parcel in) {
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<BlogFooterViewModel> CREATOR =
            new Parcelable.Creator<BlogFooterViewModel>() {
        @Override public BlogFooterViewModel createFromParcel(Parcel source) {
            return new BlogFooterViewModel(source);
        }

        @Override public BlogFooterViewModel[] newArray(int size) {
            return new BlogFooterViewModel[size];
        }
    };
}
