/*
 * Pairs a visibility flag with a text; unlike its neighbours, it has no Gson names and no Parcel
 * support.
 */
package com.prirara.tribe.android.model.entity;

public class NotificationCombinedResults {
    public boolean visible;
    public String text;

    public NotificationCombinedResults(boolean visible, String text) {
        this.visible = visible;
        this.text = text;
    }
}
