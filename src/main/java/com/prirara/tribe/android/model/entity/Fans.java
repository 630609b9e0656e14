/*
 * Gson wrapper whose followers key holds a list of Member objects.
 */
package com.prirara.tribe.android.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Fans {

    @SerializedName("followers")
    public List<Member> followers;
}
