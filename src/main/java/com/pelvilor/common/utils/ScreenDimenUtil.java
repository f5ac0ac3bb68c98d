/*
 * Gives the screen width and status bar height from the application's resources, held by one
 * lazily created instance.
 */
package com.pelvilor.common.utils;

import android.content.res.Resources;

import com.pelvilor.common.CommonAppContext;

/**
 * Sizes of the screen, in pixels.
 */
public class ScreenDimenUtil {

    private static ScreenDimenUtil sInstance;
    private final Resources mResources;

    private ScreenDimenUtil() {
        mResources = CommonAppContext.getInstance().getResources();
    }

    public static ScreenDimenUtil getInstance() {
        if (sInstance == null) {
            synchronized (ScreenDimenUtil.class) {
                // Checked again inside the lock so that two first callers create one instance.
                if (sInstance == null) {
                    sInstance = new ScreenDimenUtil();
                }
            }
        }
        return sInstance;
    }

    public int getScreenWidth() {
        // Read on each call, not cached.
        return mResources.getDisplayMetrics().widthPixels;
    }

    /**
     * 0 where the system names no status bar height.
     */
    public int getStatusBarHeight() {
        // Looks up the framework dimen by name; an id of 0 means it was not found.
        int id = mResources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? mResources.getDimensionPixelSize(id) : 0;
    }
}
