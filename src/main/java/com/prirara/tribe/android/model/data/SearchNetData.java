/*
 * Holds search results as a list of Blog posts and a list of Member users, keyed posts and users
 * in JSON for Gson, and carries both through an Android Parcel.
 */
package com.prirara.tribe.android.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.prirara.tribe.android.model.entity.Blog;
import com.prirara.tribe.android.model.entity.Member;

import java.util.ArrayList;
import java.util.List;

public class SearchNetData implements Parcelable {

    @SerializedName("posts")
    public List<Blog> posts;
    @SerializedName("users")
    public List<Member> users;

    public SearchNetData() {
    }

    /**
     * Each list is created empty and then filled by readList, which uses the Blog or Member class
     * loader so the elements can be re-created. Posts must be read before users to match
     * writeToParcel.
     */
    protected SearchNetData(Parcel in) {
        posts = new ArrayList<>();
        in.readList(posts, Blog.class.getClassLoader());
        users = new ArrayList<>();
        in.readList(users, Member.class.getClassLoader());
    }

    public static final Creator<SearchNetData> CREATOR = new Creator<SearchNetData>() {
        @Override
        public SearchNetData createFromParcel(Parcel source) {
            return new SearchNetData(source);
        }

        @Override
        public SearchNetData[] newArray(int size) {
            return new SearchNetData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(posts);
        dest.writeList(users);
    }
}
