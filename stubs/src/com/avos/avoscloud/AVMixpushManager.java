// Stand-in for com.avos.avoscloud.AVMixpushManager of the LeanCloud push SDK, which no registry
// serves.
package com.avos.avoscloud;

import android.content.Context;

/**
 * The vendors' push services are not on the device, so registering with them does nothing.
 */
public class AVMixpushManager {

    public static void registerXiaomiPush(Context context, String miAppId, String miAppKey) {
    }

    public static void registerHuaweiPush(Context context) {
    }

    public static void registerFlymePush(Context context, String flymeId, String flymeKey) {
    }
}
