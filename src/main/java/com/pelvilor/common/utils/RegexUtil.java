package com.pelvilor.common.utils;

import java.util.regex.Pattern;

public class RegexUtil {

    private static final Pattern DIGITAL = Pattern.compile("^[0-9]+$");
    private static final Pattern URL = Pattern.compile("^(https?)://[^\\s/$.?#][^\\s]*$", Pattern.CASE_INSENSITIVE);

    /**
     * Whether the text is made of digits only (and is not empty).
     */
    public static boolean isDigital(String text) {
        return text != null && DIGITAL.matcher(text).matches();
    }

    /**
     * Whether the text is an http or https address.
     */
    public static boolean isURL(String text) {
        return text != null && URL.matcher(text).matches();
    }
}
