/*
 * Picks the cache directory and tests whether a path names an existing file.
 */
package com.rallerel.imgo.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * 应用缓存目录，优先外部存储
     */
    public static File getCacheDirectory(Context context) {
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is not available, so the internal
        // cache is the fallback.
        return dir != null ? dir : context.getCacheDir();
    }

    public static boolean exist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
