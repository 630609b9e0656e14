// Stand-in for com.avos.avoscloud.PushService of the LeanCloud push SDK, which no registry serves.
package com.avos.avoscloud;

import android.app.Activity;
import android.content.Context;

/**
 * No push service runs, so no message arrives for the activities set here. The context given is
 * kept for AVInstallation, which saves its id with it.
 */
public class PushService {

    static Context sContext;

    public static void setDefaultPushCallback(Context context, Class<? extends Activity> cls) {
        sContext = context.getApplicationContext();
    }

    public static void subscribe(Context context, String channel, Class<? extends Activity> cls) {
        sContext = context.getApplicationContext();
    }

    public static void setNotificationIcon(int icon) {
    }
}
