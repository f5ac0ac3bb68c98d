/*
 * Wraps one private preferences file named "SharedPreferences" in a single lazily created
 * instance. Reads give "" or false for missing keys, so a missing key and a stored empty value
 * look alike. Writes go through apply, which updates memory at once and saves to disk in the
 * background.
 */
package com.pelvilor.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvilor.common.CommonAppContext;

import java.util.Map;

/**
 * The app's SharedPreferences.
 */
public class SpUtil {

    private static SpUtil sInstance;
    private final SharedPreferences mSharedPreferences;

    private SpUtil() {
        mSharedPreferences = CommonAppContext.getInstance().getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
    }

    public static SpUtil getInstance() {
        if (sInstance == null) {
            synchronized (SpUtil.class) {
                // Checked again inside the lock so that concurrent first callers share one
                // instance.
                if (sInstance == null) {
                    sInstance = new SpUtil();
                }
            }
        }
        return sInstance;
    }

    public void setStringValue(String key, String value) {
        mSharedPreferences.edit().putString(key, value).apply();
    }

    public String getStringValue(String key) {
        return mSharedPreferences.getString(key, "");
    }

    public void setMultiStringValue(Map<String, String> pairs) {
        if (pairs == null || pairs.isEmpty()) {
            return;
        }
        // One editor and one apply, so all pairs are saved together.
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        for (Map.Entry<String, String> entry : pairs.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    public String[] getMultiStringValue(String... keys) {
        // Values come back in the order of the keys; no keys gives an empty array.
        String[] values = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            values[i] = mSharedPreferences.getString(keys[i], "");
        }
        return values;
    }

    public void setBooleanValue(String key, boolean value) {
        mSharedPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBooleanValue(String key) {
        return mSharedPreferences.getBoolean(key, false);
    }

    public void removeValue(String... keys) {
        // Keys that are not stored are ignored, and all removals are applied at once.
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
