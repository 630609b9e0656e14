package com.prirara.tribe.android.model.data;

import com.google.gson.annotations.SerializedName;

/**
 * featuredType takes a Blog.FeaturedType value; featuredDuration is in seconds.
 */
public class FeatureData {

    @SerializedName("featuredType")
    public String featuredType;
    @SerializedName("featuredDuration")
    public int featuredDuration;
}
