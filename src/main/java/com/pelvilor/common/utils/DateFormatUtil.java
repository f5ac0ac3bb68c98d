/*
 * Formats and parses dates with fixed patterns held in shared static SimpleDateFormat instances,
 * one per field. All of them except mUTCFormat use the device's default time zone. mUTCFormat is
 * switched to UTC in the static block, so getUTCTime returns the epoch milliseconds of midnight
 * UTC on the given day.
 */
package com.pelvilor.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateFormatUtil {

    private static final SimpleDateFormat sStampFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    private static final SimpleDateFormat sFileStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS");
    private static final SimpleDateFormat sMonthDayTimeFormat = new SimpleDateFormat("MM.dd-HH:mm:ss");
    private static final SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private static final SimpleDateFormat sDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat mDateTimeViewFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat mDateViewFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat sTimeFormat = new SimpleDateFormat("HH:mm:ss");

    public static Date getDateFromString(String date) {
        try {
            return sDateFormat.parse(date);
        } catch (ParseException e) {
            // Unparseable text gives null, so callers must check the result before using the Date.
            return null;
        }
    }

    public static String getDateString(Date date) {
        return sDateFormat.format(date);
    }

    public static String getDateTimeString(Date date) {
        return sDateTimeFormat.format(date);
    }

    public static String getCurTimeString() {
        // Digits only, from year down to millisecond, so stamps sort in time order as text.
        return sStampFormat.format(new Date());
    }

    public static String getVideoCurTimeString() {
        // Same fields as getCurTimeString, split by underscores into date, time and milliseconds.
        return sFileStampFormat.format(new Date());
    }

    public static String getMonthDayTimeString() {
        return sMonthDayTimeFormat.format(new Date());
    }

    public static String getCurrentTimeString() {
        return sTimeFormat.format(new Date());
    }

    public static String getViewDateTimeString(Date date) {
        return mDateTimeViewFormat.format(date);
    }

    public static String getViewDateString(Date date) {
        return mDateViewFormat.format(date);
    }

    /**
     * 将时间统一为”HH:mm:ss“格式字符串
     */
    public static String getTimeString(long ms) {
        Date date= new Date(ms);
        // The millisecond value is treated as an instant and shown in the default time zone.
        return sTimeFormat.format(date);
    }

    /**
     * 按UTC解析日期
     */
    private static SimpleDateFormat mUTCFormat = new SimpleDateFormat("yyyy-MM-dd");

    static {
        // Static initializers run in textual order, so the field initializer above has already
        // made mUTCFormat non-null here.
        mUTCFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public static long getUTCTime(String date) {
        try {
            return mUTCFormat.parse(date).getTime();
        } catch (ParseException e) {
            // Unparseable text yields 0, which is also the value returned for the epoch day
            // itself.
            return 0;
        }
    }
}
