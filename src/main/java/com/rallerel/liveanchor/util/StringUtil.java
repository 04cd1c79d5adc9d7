/*
 * String helpers: a null-or-empty test, a compact display of counts in units of ten thousand, and
 * cutting a full date-time down to hours and minutes.
 */
package com.rallerel.liveanchor.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 数字显示，如 9999 -> "9999"，12345 -> "1.2万"，1000000 -> "100万"
     */
    public static String formatNumber(int number) {
        // Every value below 10000, negatives included, is shown unchanged.
        if (number < 10000) {
            return String.valueOf(number);
        }
        // One decimal place with rounding: 12345 / 10000 = 1.2345 gives "1.2", and 15678 gives
        // "1.6".
        String str = String.format(Locale.CHINA, "%.1f", number / 10000f);
        // A whole value loses its ".0": 1000000 gives "100.0" and then "100".
        if (str.endsWith(".0")) {
            str = str.substring(0, str.length() - 2);
        }
        return str + "万";
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" -> "HH:mm"；其他格式原样返回，null 返回 ""
     */
    public static String getTimeShort(String dateTime) {
        if (isEmpty(dateTime)) {
            return "";
        }
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            // parse only needs the start of the text to match, so "2024-01-31 20:05:09.123" still
            // gives "20:05". Text that cannot be parsed is returned unchanged.
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(in.parse(dateTime));
        } catch (ParseException e) {
            return dateTime;
        }
    }
}
