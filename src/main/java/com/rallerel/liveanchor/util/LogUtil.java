/*
 * Thin wrappers over android.util.Log. String.valueOf turns a null message into the text "null",
 * and the Class overload uses the simple class name as the tag.
 */
package com.rallerel.liveanchor.util;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(Class<?> cls, String msg) {
        e(cls.getSimpleName(), msg);
    }
}
