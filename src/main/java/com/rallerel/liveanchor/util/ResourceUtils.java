/*
 * Decodes a drawable resource through the application context at its stored pixel size.
 */
package com.rallerel.liveanchor.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.rallerel.imgo.BaseApplication;

public final class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * 按原始像素解码图片资源(不做密度缩放，滤镜查找表需要原尺寸)
     */
    public static Bitmap decodeResource(int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inScaled false skips density scaling, so an image 512 pixels wide stays 512 pixels on
        // any screen density.
        options.inScaled = false;
        return BitmapFactory.decodeResource(BaseApplication.getContext().getResources(), resId, options);
    }
}
