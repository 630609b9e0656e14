package com.prirara.tribe.android.model.entity;

import com.google.gson.annotations.SerializedName;

public class TopicItem {

    @SerializedName("id")
    public String id;
    @SerializedName("topicName")
    public String topicName;
    @SerializedName("topicIconUrl")
    public String topicIconUrl;

    /**
     * Whether the topic is ticked in a list; kept on the screen only, never sent or received.
     */
    public transient boolean isChecked;
}
