/*
 * Holds the header of one comment row: background, author, time text and whether the row comes
 * from a reply, mapped from JSON by Gson and passed as a Parcelable.
 */
package com.prirara.tribe.android.module.blogdetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.prirara.tribe.android.model.entity.Member;

public class CommentHeaderViewModel implements Parcelable {

    @SerializedName("background")
    public String background;

    @SerializedName("time")
    public String time;

    @SerializedName("author")
    public Member author;

    // Whether from reply or not.
    @SerializedName("fromReply")
    public boolean fromReply;

    public CommentHeaderViewModel() {
    }

    /**
     * The order here, background, author, time, fromReply, must match writeToParcel; it differs
     * from the declaration order, where time comes before author.
     */
    protected CommentHeaderViewModel(Parcel in) {
        this.background = in.readString();
        // The Member class loader lets the Parcel rebuild the nested author object.
        this.author = in.readParcelable(Member.class.getClassLoader());
        this.time = in.readString();
        // fromReply travels as one byte, 1 for true and 0 for false.
        this.fromReply = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.background);
        dest.writeParcelable(this.author, flags);
        dest.writeString(this.time);
        dest.writeByte(this.fromReply ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<CommentHeaderViewModel> CREATOR =
            new Parcelable.Creator<CommentHeaderViewModel>() {
        @Override
        public CommentHeaderViewModel createFromParcel(Parcel source) {
            return new CommentHeaderViewModel(source);
        }

        @Override
        public CommentHeaderViewModel[] newArray(int size) {
            return new CommentHeaderViewModel[size];
        }
    };
}
