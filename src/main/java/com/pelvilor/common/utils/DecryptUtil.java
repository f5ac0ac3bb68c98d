/*
 * Maps each input character through KEY: a character found at position j is replaced by the one at
 * j - 1, with the first position wrapping to the last. Characters absent from KEY are dropped.
 */
package com.pelvilor.common.utils;

import android.text.TextUtils;

public class DecryptUtil {

    private static final String KEY = "3:1JiIk.G6D?j-XHs4z0EQaO/NLfbPMCweptBdg2T_9S7moFRyWv5AKZUhc=lxY8quVrn";
    private static StringBuilder sStringBuilder;

    public static String decrypt(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        if (sStringBuilder == null) {
            sStringBuilder = new StringBuilder();
        }
        // The shared builder is emptied first so that output from a previous call does not carry
        // over.
        sStringBuilder.delete(0, sStringBuilder.length());
        int length = value.length();
        for (int i = 0; i < length; i++) {
            for (int j = 0; j < KEY.length(); j++) {
                if (value.charAt(i) == KEY.charAt(j)) {
                    int index = j - 1;
                    if (index < 0) {
                        sStringBuilder.append(KEY.charAt(KEY.length() - 1));
                    } else {
                        sStringBuilder.append(KEY.charAt(index));
                    }
                }
            }
        }
        return sStringBuilder.toString();
    }
}
