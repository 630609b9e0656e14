/*
 * Gson body carrying one feedbackMessage string under the same key.
 */
package com.prirara.tribe.android.model.data;

import com.google.gson.annotations.SerializedName;

public class FeedbackData {

    @SerializedName("feedbackMessage")
    public String feedbackMessage;
}
