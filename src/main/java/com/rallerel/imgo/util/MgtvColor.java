package com.rallerel.imgo.util;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses color strings that Color.parseColor rejects on its own. Whitespace is stripped, common
 * names are resolved case-insensitively, a "#" or "0x" prefix is optional, and 3- or 4-digit
 * shorthand is expanded. Invalid input returns the caller's default instead of throwing.
 * parseColor first checks the name table, then validates the string with isColor. It then strips
 * the prefix, doubles shorthand digits with switchSimpleColor and rebuilds a "#" string for
 * Color.parseColor.
 */
public class MgtvColor {

    /**
     * desc 重新解析android color不兼容的颜色写法
     */

    private static final String COLOR_START_PREFIX = "#";
    /**
     * Anchored at the start and matches "#", "0x" or "0X", so only a leading prefix is removed.
     */
    private static final String COLOR_ALL_REGEX = "^(#|0[xX])";
    private static final Pattern COLOR_ALL_REGEX_PATTERN =
            Pattern.compile(COLOR_ALL_REGEX);
    /**
     * The pattern also matches an empty string, so callers check the length before using it.
     */
    private static final String COLOR_CHAR_VALUE_REGEX = "^[0-9A-Fa-f]*$";
    private static final Pattern COLOR_CHAR_VALUE_REGEX__PATTERN =
            Pattern.compile(COLOR_CHAR_VALUE_REGEX);
    /**
     * Matches any whitespace character; it is removed everywhere in the string, including between
     * digits.
     */
    private static final String COLOR_SPACE_REGEX = "\\s";

    /**
     * Lookup keys are lower case; input is lower-cased with Locale.US before lookup.
     */
    private static final HashMap<String, Integer> CUSTOM_COLOR_NAME_MAP;

    static {
        CUSTOM_COLOR_NAME_MAP = new HashMap<String, Integer>();
        CUSTOM_COLOR_NAME_MAP.put("black", Color.BLACK);
        CUSTOM_COLOR_NAME_MAP.put("darkgray", Color.DKGRAY);
        CUSTOM_COLOR_NAME_MAP.put("gray", Color.GRAY);
        CUSTOM_COLOR_NAME_MAP.put("lightgray", Color.LTGRAY);
        CUSTOM_COLOR_NAME_MAP.put("white", Color.WHITE);
        CUSTOM_COLOR_NAME_MAP.put("red", Color.RED);
        CUSTOM_COLOR_NAME_MAP.put("green", Color.GREEN);
        CUSTOM_COLOR_NAME_MAP.put("blue", Color.BLUE);
        CUSTOM_COLOR_NAME_MAP.put("yellow", Color.YELLOW);
        CUSTOM_COLOR_NAME_MAP.put("cyan", Color.CYAN);
        CUSTOM_COLOR_NAME_MAP.put("magenta", Color.MAGENTA);
        CUSTOM_COLOR_NAME_MAP.put("darkgrey", Color.DKGRAY);
        CUSTOM_COLOR_NAME_MAP.put("grey", Color.GRAY);
        CUSTOM_COLOR_NAME_MAP.put("lightgrey", Color.LTGRAY);
        CUSTOM_COLOR_NAME_MAP.put("lime", Color.GREEN);
        CUSTOM_COLOR_NAME_MAP.put("maroon", -8388608);
        CUSTOM_COLOR_NAME_MAP.put("navy", -16777088);
        CUSTOM_COLOR_NAME_MAP.put("olive", -8355840);
        CUSTOM_COLOR_NAME_MAP.put("purple", -8388480);
        CUSTOM_COLOR_NAME_MAP.put("silver", -4144960);
        CUSTOM_COLOR_NAME_MAP.put("teal", -16744320);
        CUSTOM_COLOR_NAME_MAP.put("aqua", Color.CYAN);
        CUSTOM_COLOR_NAME_MAP.put("fuchsia", Color.MAGENTA);
    }

    public static int parseColor(String colorString, int defColor) {
        if (TextUtils.isEmpty(colorString)) {
            return defColor;
        }
        // Example: " 0xF0A " becomes "0xF0A", passes isColor, loses its prefix to give "F0A",
        // expands to "FF00AA" and is parsed as "#FF00AA".
        colorString = colorString.replaceAll(COLOR_SPACE_REGEX, "");

        if (isCustomColor(colorString)) {
            Integer value = CUSTOM_COLOR_NAME_MAP.get(colorString.toLowerCase(Locale.US));
            return value == null ? defColor : value;
        }

        if (!isColor(colorString)) {
            return defColor;
        }
        // Four-digit shorthand becomes eight digits, which Color.parseColor reads as alpha then
        // RGB, so "F0A8" gives alpha FF, red 00, green AA, blue 88.
        colorString = COLOR_START_PREFIX + switchSimpleColor(colorString.replaceAll(COLOR_ALL_REGEX, ""));

        try {
            return Color.parseColor(colorString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defColor;
    }

    private static boolean isCustomColor(String colorString) {
        return CUSTOM_COLOR_NAME_MAP.get(colorString.toLowerCase(Locale.US)) != null;
    }

    /**
     * Accepts 3, 4, 6 or 8 hex digits with or without a prefix, for example "abc" or "#AABBCC". A
     * prefix with nothing after it, or "#12345" with five digits, is rejected.
     */
    public static boolean isColor(String colorString) {
        if (TextUtils.isEmpty(colorString)) {
            return false;
        }

        String colorLongString = colorString.replaceAll(COLOR_SPACE_REGEX, "");

        Matcher matcher = COLOR_ALL_REGEX_PATTERN.matcher(colorLongString);
        if (matcher.find()) {
            String matchStart = matcher.group();
            if (TextUtils.isEmpty(matchStart)) {
                return false;
            }
            if (matchStart.length() == colorLongString.length()) {
                return false;
            }

            colorLongString = colorLongString.substring(matchStart.length());
        }

        return isColorValue(colorLongString) || isSimpleColorValue(colorLongString);
    }

    private static boolean isColorValue(String colorLongString) {
        if (TextUtils.isEmpty(colorLongString)) {
            return false;
        }
        if (colorLongString.length() == 6 || colorLongString.length() == 8) {
            return COLOR_CHAR_VALUE_REGEX__PATTERN.matcher(colorLongString).matches();
        }
        return false;
    }

    private static boolean isSimpleColorValue(String colorSimpleColor) {
        if (TextUtils.isEmpty(colorSimpleColor)) {
            return false;
        }
        if (colorSimpleColor.length() == 3 || colorSimpleColor.length() == 4) {
            return COLOR_CHAR_VALUE_REGEX__PATTERN.matcher(colorSimpleColor).matches();
        }
        return false;
    }

    // 将简写颜色的每一位重复一次, 如 abc -> aabbcc
    private static String switchSimpleColor(String simpleColor) {
        StringBuilder buffer = new StringBuilder(simpleColor);

        if (isSimpleColorValue(simpleColor)) {

            int srcLength = simpleColor.length();
            for (int i = 0; i < simpleColor.length(); i++) {
                int count = buffer.length();
                buffer.insert(i + count - srcLength + 1, simpleColor.charAt(i));
            }
        }

        return buffer.toString();
    }
}
