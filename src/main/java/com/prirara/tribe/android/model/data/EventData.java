/*
 * Name and value pair serialized by Gson under the keys name and value; the constructor sets both.
 */
package com.prirara.tribe.android.model.data;

import com.google.gson.annotations.SerializedName;

public class EventData {

    @SerializedName("name")
    public String name;
    @SerializedName("value")
    public String value;

    public EventData(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
