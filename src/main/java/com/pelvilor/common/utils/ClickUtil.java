/*
 * Debounces taps: canClick returns true only when at least 500 ms have passed since the last
 * accepted click.
 */
package com.pelvilor.common.utils;

public class ClickUtil {

    private static long sLastClickTime;

    public static boolean canClick() {
        long curTime = System.currentTimeMillis();
        if ((curTime - sLastClickTime) < 500) {
            return false;
        }
        sLastClickTime = curTime;
        return true;
    }
}
