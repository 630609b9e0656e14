/*
 * Wraps android.util.Log with one fixed tag and a static switch that, when off, drops every debug,
 * warning and error message.
 */
package com.prirara.tribe.android.util;

public class Log {

    private static final String TAG = "MagicTribeTag";
    /**
     * Shared by all four logging methods and checked on each call.
     */
    private static boolean open = true;

    /**
     * The switch starts out true.
     */
    public static void setOpen(boolean isOpen) {
        open = isOpen;
    }

    public static void d(String msg) {
        if (open) {
            android.util.Log.d(TAG, msg);
        }
    }

    public static void w(String msg) {
        if (open) {
            android.util.Log.w(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (open) {
            android.util.Log.e(TAG, msg);
        }
    }

    public static void e(String msg, Throwable throwable) {
        if (open) {
            android.util.Log.e(TAG, msg, throwable);
        }
    }
}
