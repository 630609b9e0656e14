/*
 * Gson holder for a single linkTitle string under the same key.
 */
package com.prirara.tribe.android.model.entity;

import com.google.gson.annotations.SerializedName;

public class Link {

    @SerializedName("linkTitle")
    public String linkTitle;
}
