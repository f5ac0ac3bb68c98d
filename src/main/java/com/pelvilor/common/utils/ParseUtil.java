/*
 * Converts strings to int, double and float, giving 0 for empty input, and also 0, after logging
 * the exception, for text the parser rejects.
 */
package com.pelvilor.common.utils;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;

public class ParseUtil {

    /**
     * Reads the digits only, so "1,000" gives 1000. number must not be null: the digits are
     * picked out before the empty check.
     */
    public static int parseToInt(String number){
        String newNumber = number.replaceAll("[^0-9]+", "");
        if (TextUtils.isEmpty(newNumber)){
            return 0;
        }
        int num = 0;
        try {
            // Digits alone can still overflow an int. For example, "99999999999" throws here and 0
            // is returned.
            num = Integer.parseInt(newNumber);
        } catch (NumberFormatException e) {
            Logger.e(e,e.getMessage());
        }
        return num;
    }

    public static double parseToDouble(String number){
        // Unlike parseToInt, the text reaches the parser unchanged, so "1,000" fails and gives 0;
        // null gives 0 through isEmpty.
        if (TextUtils.isEmpty(number)){
            return 0;
        }
        double num = 0;
        try {
            num = Double.parseDouble(number);
        } catch (NumberFormatException e) {
            Logger.e(e,e.getMessage());
        }
        return num;

    }

    public static float parseToFloat(String number){
        if (TextUtils.isEmpty(number)){
            return 0;
        }
        float num = 0;
        try {
            num = Float.parseFloat(number);
        } catch (NumberFormatException e) {
            Logger.e(e,e.getMessage());
        }
        return num;

    }

}
