/*
 * Holds the data WriteCommentViewBinder uses for the comment header: the loaded comments, which
 * decide whether the empty state shows, the count shown in the label, and the background that
 * picks the colour scheme. It is mapped from JSON by Gson and passed as a Parcelable in the order
 * comments, background, count.
 */
package com.prirara.tribe.android.module.blogdetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.prirara.tribe.android.model.entity.Comment;

import java.util.ArrayList;
import java.util.List;

public class WriteCommentViewModel implements Parcelable {

    @SerializedName("comments")
    public List<Comment> comments;

    @SerializedName("count")
    public int count;

    @SerializedName("background")
    public String background;

    public WriteCommentViewModel() {
    }

    protected WriteCommentViewModel(Parcel in) {
        // readList fills the list it is given, so a new ArrayList is created first and comments is
        // non-null after reading.
        this.comments = new ArrayList<>();
        in.readList(this.comments, Comment.class.getClassLoader());
        this.background = in.readString();
        this.count = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.comments);
        dest.writeString(this.background);
        dest.writeInt(this.count);
    }

    public static final Parcelable.Creator<WriteCommentViewModel> CREATOR =
            new Parcelable.Creator<WriteCommentViewModel>() {
        @Override
        public WriteCommentViewModel createFromParcel(Parcel source) {
            return new WriteCommentViewModel(source);
        }

        @Override
        public WriteCommentViewModel[] newArray(int size) {
            return new WriteCommentViewModel[size];
        }
    };
}
