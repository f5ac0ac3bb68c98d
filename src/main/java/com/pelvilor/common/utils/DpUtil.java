/*
 * Converts dp to whole pixels by the screen density, rounding half up.
 */
package com.pelvilor.common.utils;

import com.pelvilor.common.CommonAppContext;

public class DpUtil {

    public static int dp2px(int dpVal) {
        float scale = CommonAppContext.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dpVal * scale + 0.5f);
    }
}
