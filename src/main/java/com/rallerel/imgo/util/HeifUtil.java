/*
 * Detects HEIF/HEIC image paths by file extension and turns such images into full-quality JPEG
 * files in the app cache directory. The original path is returned whenever no conversion happens.
 */
package com.rallerel.imgo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.rallerel.imgo.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class HeifUtil {

    /**
     * Case-sensitive. ".heif" needs the dot, but any path ending in "heic" matches, with or
     * without a dot.
     */
    public static boolean isHeif(String imgPath) {
        boolean isHeif = false;
        if (TextUtils.isEmpty(imgPath)) {
            return isHeif;
        }

        if (imgPath.endsWith(".heif") ||
            imgPath.endsWith("heic")) {
            isHeif = true;
        }

        return isHeif;
    }

    /**
     * heif转换成为jpg
     * @return jpg文件路径
     */
    public static String convertHeifToJpg(String heifPath) throws Exception {
        // Example: "/sdcard/DCIM/IMG_1.heic" yields "IMG_1.jpg" inside the cache directory. An
        // empty name or an undecodable file returns heifPath unchanged.
        File pathFile = new File(heifPath);
        String fileName = pathFile.getName();
        if (TextUtils.isEmpty(fileName)) {
            return heifPath;
        }

        int index = fileName.lastIndexOf(".");
        if (index != -1) {
            fileName = fileName.substring(0, index);
        }
        fileName = fileName + ".jpg";

        // Decodes the whole image into memory, so large images cost their full pixel size in
        // memory here.
        Bitmap bitmap = BitmapFactory.decodeFile(heifPath);
        if (bitmap != null) {
            File fileParent = FileUtils.getCacheDirectory(BaseApplication.getContext());
            if (!fileParent.exists()) {
                fileParent.mkdirs();
            }

            File jpgPath = new File(fileParent, fileName);
            if (!jpgPath.exists()) {
                jpgPath.createNewFile();
            }

            // Encodes the full JPEG into memory before writing. FileOutputStream truncates any
            // existing file with the same name, so an earlier conversion is overwritten.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            FileOutputStream fos = new FileOutputStream(jpgPath);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
            } finally {
                fos.close();

                // 释放掉bitmap
                if (! bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }

            return jpgPath.getAbsolutePath();
        }

        return heifPath;
    }


}
