package com.prirara.tribe.android.module.blogdetail.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model for the link row of a post: the title of the shared link.
 */
public class LinkViewModel {

    @SerializedName("linkTitle")
    public String linkTitle;

    public LinkViewModel() {
    }
}
