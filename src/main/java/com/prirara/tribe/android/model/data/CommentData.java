/*
 * Gson body for a comment, sending content and parentId under those keys.
 */
package com.prirara.tribe.android.model.data;

import com.google.gson.annotations.SerializedName;

public class CommentData {

    @SerializedName("content")
    public String content;
    @SerializedName("parentId")
    public String parentId;
}
