/*
 * Writes error-level logcat entries; a null message is logged as the text "null".
 */
package com.pelvilor.common.utils;

import android.util.Log;

/**
 * Error log with a default tag.
 */
public class L {

    private static final String TAG = "log";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
