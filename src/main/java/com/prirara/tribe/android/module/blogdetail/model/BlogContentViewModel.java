/*
 * Carries one blog's content item for the detail list, mapped from JSON through Gson's
 * @SerializedName keys and passed between Android components as a Parcelable. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them: blogData,
 * imageUrls, pos, background, nickname, fromComment, replyTo.
 */
package com.prirara.tribe.android.module.blogdetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.prirara.tribe.android.model.entity.BlogData;
import com.prirara.tribe.android.model.entity.Member;

import java.util.List;

public class BlogContentViewModel implements Parcelable {

    @SerializedName("blogData")
    public BlogData blogData;

    @SerializedName("imageUrls")
    public List<String> imageUrls;  // blog image urls.

    @SerializedName("pos")
    public int pos;  // blog image item position.

    @SerializedName("background")
    public String background;

    @SerializedName("replyTo")
    public Member replyTo;

    @SerializedName("nickname")
    public String nickname;

    // Whether from comment or not.
    @SerializedName("fromComment")
    public boolean fromComment;

    public BlogContentViewModel() {
    }

    /**
     * replyTo is read last, after fromComment, mirroring writeToParcel rather than the field order
     * above; a new field must go in at the same place in both methods.
     */
    protected BlogContentViewModel(Parcel in) {
        this.blogData = in.readParcelable(BlogData.class.getClassLoader());
        this.imageUrls = in.createStringArrayList();
        this.pos = in.readInt();
        this.background = in.readString();
        this.nickname = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        this.fromComment = in.readByte() != 0;
        this.replyTo = in.readParcelable(Member.class.getClassLoader());;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.blogData, flags);
        dest.writeStringList(this.imageUrls);
        dest.writeInt(this.pos);
        dest.writeString(this.background);
        dest.writeString(this.nickname);
        dest.writeByte(this.fromComment ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.replyTo, flags);
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<BlogContentViewModel> CREATOR =
            new Parcelable.Creator<BlogContentViewModel>() {
        @Override
        public BlogContentViewModel createFromParcel(Parcel source) {
            return new BlogContentViewModel(source);
        }

        @Override
        public BlogContentViewModel[] newArray(int size) {
            return new BlogContentViewModel[size];
        }
    };
}
