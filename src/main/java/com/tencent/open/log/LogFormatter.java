/*
 * Turns one log event into a single text record made of a level letter, local date and time with
 * milliseconds, the thread name, the tag and the message, plus an optional stack trace, ending in
 * a newline.
 */
package com.tencent.open.log;

import android.text.format.Time;
import android.util.Log;

public final class LogFormatter {

    /**
     * 单例模式
     */
    public static final LogFormatter INSTANCE = new LogFormatter();

    public String format(int level, Thread thread, long time, String tag, String msg, Throwable ex) {
        String levelName = levelName(level);

        // 毫秒
        long ms = time % 1000;

        StringBuilder sb = new StringBuilder();

        Time when = new Time();
        when.set(time);

        // 记录级别 + 日期时间
        sb.append(levelName);
        sb.append('/');
        sb.append(when.format("%Y-%m-%d %H:%M:%S"));
        sb.append('.');

        // Pads the millisecond part to three digits, so 7 becomes 007 and 45 becomes 045.
        if (ms < 10) { // 0 <= ms < 10
            sb.append("00");
        } else if (ms < 100) { // 10 <= ms < 100
            sb.append('0');
        }

        sb.append(ms);

        sb.append(' ');

        sb.append('[');

        // A null thread is shown as N/A, while a null tag or message is appended by StringBuilder
        // as the text null.
        if (thread == null) {
            sb.append("N/A");
        } else {
            sb.append(thread.getName());
        }

        sb.append(']');

        sb.append('[');

        sb.append(tag);

        sb.append(']');

        sb.append(' ');

        sb.append(msg);
        sb.append('\n');

        if (ex != null) {
            sb.append("* Exception : \n");
            sb.append(Log.getStackTraceString(ex));
            sb.append('\n');
        }


        return sb.toString();
    }

    public final String levelName(int level) {
        String levelName = "-";

        // Only the single flags 1, 2, 4, 8, 16 and 32 get a letter; any other value, such as a
        // combined mask like 6, falls through to the dash.
        switch (level) {
            case 1:
                levelName = "V";
                break;

            case 2:
                levelName = "D";
                break;

            case 4:
                levelName = "I";
                break;

            case 8:
                levelName = "W";
                break;

            case 16:
                levelName = "E";
                break;

            case 32:
                levelName = "A";
                break;
        }

        return levelName;
    }
}
