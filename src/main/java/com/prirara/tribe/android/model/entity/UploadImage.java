/*
 * Gson result holding the imageUrl string under the key imageUrl.
 */
package com.prirara.tribe.android.model.entity;

import com.google.gson.annotations.SerializedName;

public class UploadImage {

    @SerializedName("imageUrl")
    public String imageUrl;
}
