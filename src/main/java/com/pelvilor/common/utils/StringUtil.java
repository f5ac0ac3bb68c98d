package com.pelvilor.common.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * Text helpers: amounts with thousands separators, durations, joined strings.
 */
public class StringUtil {

    private static final DecimalFormatSymbols SYMBOLS = DecimalFormatSymbols.getInstance(Locale.US);

    /**
     * Up to two decimals, cut rather than rounded up: 1234.567 gives "1,234.56", 5.0 gives "5".
     */
    private static DecimalFormat thousandsFormat() {
        DecimalFormat format = new DecimalFormat("#,##0.##", SYMBOLS);
        format.setRoundingMode(RoundingMode.DOWN);
        return format;
    }

    public static String contact(String... args) {
        StringBuilder sb = new StringBuilder();
        for (String s : args) {
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * An amount of money or a count with thousands separators.
     */
    public static String currencyString(double value) {
        return thousandsFormat().format(value);
    }

    public static String toThousands(double value) {
        return thousandsFormat().format(value);
    }

    /**
     * Reads back what toThousands wrote; text that is not a number throws.
     */
    public static double parseThousands(String text) {
        String s = text.trim();
        ParsePosition position = new ParsePosition(0);
        Number number = thousandsFormat().parse(s, position);
        if (number == null || s.isEmpty() || position.getIndex() != s.length()) {
            throw new NumberFormatException(text);
        }
        return number.doubleValue();
    }

    /**
     * A plain decimal without separators, as the server takes it: 1000.0 gives "1000".
     */
    public static String toDecimalString(double value) {
        DecimalFormat format = new DecimalFormat("0.##", SYMBOLS);
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(value);
    }

    /**
     * Milliseconds as HH:mm:ss.
     */
    public static String getDurationText(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static SpannableString matcherSearchText(int color, String text, String keyword) {
        return matcherSearchText(color, text, keyword, new SpannableString(text));
    }

    /**
     * Colours each place where keyword stands in text, on top of the spans span already has.
     */
    public static SpannableString matcherSearchText(int color, String text, String keyword, SpannableString span) {
        if (keyword == null || keyword.isEmpty()) {
            return span;
        }
        int start = text.indexOf(keyword);
        while (start >= 0) {
            span.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(keyword, start + keyword.length());
        }
        return span;
    }
}
