/*
 * Formats the current moment as a date-time string in one of two fixed patterns, both going
 * through one private helper.
 */
package com.rallerel.liveanchor.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtil {

    private DateUtil() {
    }

    /**
     * 当前时间，如 "2024-01-31 20:05:09"
     */
    public static String getNormalDateTime() {
        return format("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 当前时间，如 "2024/01/31 20:05:09"，用于水印
     */
    public static String getNormal2DateTime() {
        return format("yyyy/MM/dd HH:mm:ss");
    }

    private static String format(String pattern) {
        // A new SimpleDateFormat is built on every call because that class keeps mutable state and
        // is not thread-safe, and Locale.CHINA fixes the locale used for formatting.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
