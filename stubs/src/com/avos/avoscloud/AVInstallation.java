// Stand-in for com.avos.avoscloud.AVInstallation of the LeanCloud push SDK, which no registry serves.
package com.avos.avoscloud;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * This device's installation: an id made once and saved in the app's own preferences. It needs
 * the context that PushService was given first.
 */
public class AVInstallation {

    private static final String KEY_INSTALLATION_ID = "installationId";

    private static AVInstallation sCurrent;

    private final SharedPreferences mPreferences;
    private final String mInstallationId;

    private AVInstallation(SharedPreferences preferences) {
        mPreferences = preferences;
        String id = preferences.getString(KEY_INSTALLATION_ID, null);
        mInstallationId = id != null ? id : UUID.randomUUID().toString().replace("-", "");
    }

    public static synchronized AVInstallation getCurrentInstallation() {
        if (sCurrent == null) {
            sCurrent = new AVInstallation(PushService.sContext.getSharedPreferences("avinstallation", Context.MODE_PRIVATE));
        }
        return sCurrent;
    }

    public String getInstallationId() {
        return mInstallationId;
    }

    /**
     * Saves the id on the device and then tells the callback that it succeeded.
     */
    public void saveInBackground(SaveCallback callback) {
        mPreferences.edit().putString(KEY_INSTALLATION_ID, mInstallationId).apply();
        callback.done(null);
    }
}
