/*
 * Holds the payload for uploading a post, with each field keyed for Gson: the post type, content
 * items, title, link and link title, keyword and topic lists, and a background image URL. It also
 * travels through an Android Parcel, where reading and writing must keep the same field order.
 */
package com.prirara.tribe.android.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.prirara.tribe.android.model.entity.BlogData;

import java.util.ArrayList;
import java.util.List;

public class UploadBlogData implements Parcelable {

    @SerializedName("postType")
    public String postType;
    @SerializedName("content")
    public List<BlogData> content;
    @SerializedName("title")
    public String title;
    @SerializedName("link")
    public String link;
    @SerializedName("linkTitle")
    public String linkTitle;
    @SerializedName("keywords")
    public List<String> keywords;
    @SerializedName("topics")
    public List<String> topics;
    @SerializedName("backgroundImageUrl")
    public String backgroundImageUrl;

    public UploadBlogData() {
    }

    /**
     * Stores every argument as given, including the list references, without copying or checking
     * them.
     */
    public UploadBlogData(String postType, List<BlogData> content, String title, String link, String linkTitle, List<String> keywords, List<String> topics, String backgroundImageUrl) {
        this.postType = postType;
        this.content = content;
        this.title = title;
        this.link = link;
        this.linkTitle = linkTitle;
        this.keywords = keywords;
        this.topics = topics;
        this.backgroundImageUrl = backgroundImageUrl;
    }

    /**
     * Reads the fields in exactly writeToParcel's order, since shifting any one of them misaligns
     * every later read.
     */
    protected UploadBlogData(Parcel in) {
        this.postType = in.readString();
        // content is created empty before readList fills it, so a null content list comes back
        // empty. BlogData's class loader lets the elements be re-created.
        this.content = new ArrayList<>();
        in.readList(this.content, BlogData.class.getClassLoader());
        this.title = in.readString();
        this.link = in.readString();
        this.linkTitle = in.readString();
        // Unlike content, keywords and topics keep null as null, because createStringArrayList
        // returns null for a list that was written as null.
        this.keywords = in.createStringArrayList();
        this.topics = in.createStringArrayList();
        this.backgroundImageUrl = in.readString();
    }

    public static final Creator<UploadBlogData> CREATOR = new Creator<UploadBlogData>() {
        @Override
        public UploadBlogData createFromParcel(Parcel source) {
            return new UploadBlogData(source);
        }

        @Override
        public UploadBlogData[] newArray(int size) {
            return new UploadBlogData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.postType);
        dest.writeList(this.content);
        dest.writeString(this.title);
        dest.writeString(this.link);
        dest.writeString(this.linkTitle);
        dest.writeStringList(this.keywords);
        dest.writeStringList(this.topics);
        dest.writeString(this.backgroundImageUrl);
    }
}
