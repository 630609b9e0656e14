/*
 * Gson body pairing mobilePhoneNumber and password under the same JSON keys.
 */
package com.prirara.tribe.android.model.data;

import com.google.gson.annotations.SerializedName;

public class LoginData {

    @SerializedName("mobilePhoneNumber")
    public String mobilePhoneNumber;
    @SerializedName("password")
    public String password;
}
