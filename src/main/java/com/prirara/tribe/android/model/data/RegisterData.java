/*
 * Gson body with mobilePhoneNumber, password and verificationCode under the same keys; default
 * Gson omits fields left null.
 */
package com.prirara.tribe.android.model.data;

import com.google.gson.annotations.SerializedName;

public class RegisterData {

    @SerializedName("mobilePhoneNumber")
    public String mobilePhoneNumber;
    @SerializedName("password")
    public String password;
    @SerializedName("verificationCode")
    public String verificationCode;
}
