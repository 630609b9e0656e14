/*
 * Carries a download URL in a final field that is fixed once the object is constructed.
 */
package com.prirara.tribe.android.event;

public class ForceUpdateEvent {

    public final String downloadUrl;

    public ForceUpdateEvent(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
