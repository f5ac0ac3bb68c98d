/*
 * Stand-in for AndroidPicker's cn.qqtheme.framework.util.ScreenUtils (not served here): the
 * screen measures that the dice animations read.
 */
package cn.qqtheme.framework.util;

import android.content.Context;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** The screen's width in pixels. */
    public static int widthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
