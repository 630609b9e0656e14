package com.prirara.tribe.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.prirara.tribe.android.util.logic.SharedPreferencesLogic;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.branch.referral.Branch;

/**
 * Sets up the app-wide services once at start and hands them out statically.
 */
public class MagicTribeApplication extends Application {

    private static final String MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN";
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    private static Context mContext;
    private static SharedPreferencesLogic mSharedPreference;
    private static MixpanelAPI mMixPanel;
    private static IWXAPI mWechatApi;
    private static String mVersionName;
    private static int mVersionCode;
    /**
     * Class of the activity resumed last, which is the one on top.
     */
    private static Class<?> mTopActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        mSharedPreference = new SharedPreferencesLogic();

        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // The name goes into a request header, which must not be null.
            mVersionName = packageInfo.versionName != null ? packageInfo.versionName : "";
            mVersionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mTopActivity = activity.getClass();
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });

        // SplashActivity starts the session with Branch.getInstance(), which needs this instance.
        Branch.getAutoInstance(this);
        mMixPanel = MixpanelAPI.getInstance(this, MIXPANEL_TOKEN);
    }

    public static Context getContext() {
        return mContext;
    }

    public static SharedPreferencesLogic getSharedPreference() {
        return mSharedPreference;
    }

    public static MixpanelAPI getMixPanel() {
        return mMixPanel;
    }

    /**
     * Made on first use, as only sharing needs it.
     */
    public static IWXAPI getWechatApi() {
        if (mWechatApi == null) {
            mWechatApi = WXAPIFactory.createWXAPI(mContext, WECHAT_APP_ID);
            mWechatApi.registerApp(WECHAT_APP_ID);
        }
        return mWechatApi;
    }

    /**
     * Role of the signed-in member, one of Member.ROLE, kept by GlobalManager; "" when unknown.
     */
    public static String getRole() {
        return mSharedPreference.getString("member_role");
    }

    public static String getVersionName() {
        return mVersionName;
    }

    public static int getVersionCode() {
        return mVersionCode;
    }

    public static boolean isTopActivity(Class<?> activityClass) {
        return activityClass.equals(mTopActivity);
    }
}
