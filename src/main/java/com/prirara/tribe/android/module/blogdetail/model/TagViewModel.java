package com.prirara.tribe.android.module.blogdetail.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model for the keywords row of a post.
 */
public class TagViewModel {

    @SerializedName("keywords")
    public List<String> keywords;

    public TagViewModel() {
    }
}
