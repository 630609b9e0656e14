package com.prirara.tribe.android.model.data;

import com.google.gson.annotations.SerializedName;

/**
 * nickName is null when unchanged; Gson leaves null fields out of the body.
 */
public class UserProfileData {

    @SerializedName("avatarUrl")
    public String avatarUrl;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("backgroundUrl")
    public String backgroundUrl;
    @SerializedName("bio")
    public String bio;

    public UserProfileData(String avatarUrl, String nickName, String backgroundUrl, String bio) {
        this.avatarUrl = avatarUrl;
        this.nickName = nickName;
        this.backgroundUrl = backgroundUrl;
        this.bio = bio;
    }
}
