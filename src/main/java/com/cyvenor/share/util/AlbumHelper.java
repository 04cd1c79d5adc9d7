/*
 * Registers media files with the device gallery and builds paths and Uris for them.
 * insertImageToMediaStore adds a MediaStore row: initCommonContentValues fills the name, date,
 * path and size columns, then the taken date, orientation and MIME type are added before the
 * insert. notifyScanDcim instead asks the media scanner, by broadcast, to index the file. Both
 * paths first check through FileUtils that the file exists and return quietly if it does not.
 */
package com.cyvenor.share.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.rallerel.imgo.util.FileUtils;

import java.io.File;

/**
 *
 * 相册工具类
 */
public class AlbumHelper {

    /**
     * Uses the public DCIM folder when external storage is mounted, and the path then ends with a
     * separator; otherwise it falls back to the "mgtv" folder in the app cache, whose path ends
     * without one.
     */
    public static String getExternalDCIM(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            if (root != null) {
                return root.getAbsolutePath() + File.separator;
            }
        }
        return context.getCacheDir().getAbsolutePath() + File.separator + "mgtv";
    }

    public static Uri getFileUri(Context context, File file){
        Uri uri;
        // From Android N a content Uri from FileProvider is built, with the package name plus
        // ".file.provider" as authority; getUriForFile throws IllegalArgumentException for a file
        // outside the provider's configured paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context,context.getApplicationContext().getPackageName() + ".file.provider",file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * 通知图库更新
     *
     * @param filePath 文件路径
     */
    public static void notifyScanDcim(Context context, String filePath) {
        scanFile(context, filePath);
    }

    /**
     * 发送广播让媒体扫描器扫描指定文件
     *
     * @param context
     * @param path
     */
    private static void scanFile(Context context, String path) {
        if (!checkFile(path)) {
            return;
        }
        // The scanner receives a plain file Uri, not a FileProvider Uri.
        Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(path));
        i.setData(uri);
        context.sendBroadcast(i);
    }

    /**
     * Holds the columns that do not depend on the media type; the caller adds the type-specific
     * ones.
     */
    private static ContentValues initCommonContentValues(String path, long dateTaken) {
        ContentValues values = new ContentValues();
        final File file = new File(path);
        // MediaStore keeps the added and modified dates in seconds, the taken date in milliseconds.
        final long dateModifiedSeconds = getTimeWrap(dateTaken) / 1000;
        values.put(MediaStore.Images.Media.TITLE, file.getName());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.DATE_MODIFIED, dateModifiedSeconds);
        values.put(MediaStore.Images.Media.DATE_ADDED, dateModifiedSeconds);
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        // File.length() gives 0 when the file cannot be read.
        values.put(MediaStore.Images.Media.SIZE, file.length());
        return values;
    }

    /**
     * 插入图片到图库
     *
     * @param context   the {@link Context}
     * @param filePath  图片地址
     * @param timestamp 拍摄时间，<=0 时使用当前时间
     */
    public static void insertImageToMediaStore(final Context context, final String filePath, long timestamp) {
        if (!checkFile(filePath)) {
            return;
        }
        // A timestamp of zero or less becomes the current time in milliseconds. The same time is
        // used for the taken, added and modified dates, the last two in seconds.
        final long dateTaken = getTimeWrap(timestamp);
        ContentValues values = initCommonContentValues(filePath, dateTaken);
        values.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
        values.put(MediaStore.Images.Media.ORIENTATION, 0);
        values.put(MediaStore.Images.Media.MIME_TYPE, getPhotoMimeType(filePath));
        // The Uri returned by insert is not kept, so the new row is not used further here.
        context.getApplicationContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Matches only the lowercased suffix, so "a.PNG" becomes "a.png" and gives image/png; any
     * other ending, such as "webp", keeps the image/jpeg default.
     */
    private static String getPhotoMimeType(String path) {
        String ret = "image/jpeg";
        path = path.toLowerCase();
        if (path.endsWith("jpg") || path.endsWith("jpeg")) {
            ret = "image/jpeg";
        } else if (path.endsWith("png")) {
            ret = "image/png";
        } else if (path.endsWith("gif")) {
            ret = "image/gif";
        }
        return ret;
    }

    /**
     * "clip.3GP" gives video/3gp; every other ending gives video/mp4.
     */
    private static String getVideoMimeType(String path) {
        String ret = "video/mp4";
        path = path.toLowerCase();
        if (path.endsWith("mp4") || path.endsWith("mpeg4")) {
            ret = "video/mp4";
        } else if (path.endsWith("3gp")) {
            ret = "video/3gp";
        }
        return ret;
    }

    /**
     * 校验时间戳，如果 <=0 直接返回当前时间
     */
    private static long getTimeWrap(long timestamp) {
        // For example, 0 or -5 gives the current time, while 1500 is returned unchanged.
        return timestamp <= 0 ? System.currentTimeMillis() : timestamp;
    }

    /**
     * 校验文件是否存在
     */
    private static boolean checkFile(String filePath) {
        return FileUtils.exist(filePath);
    }

}
