/*
 * Screen measurements from the display metrics: dp-to-pixel conversion, screen width, and a
 * tall-screen test based on the real display size.
 */
package com.rallerel.liveanchor.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.rallerel.imgo.BaseApplication;

public final class ScreenUtil {

    private ScreenUtil() {
    }

    public static int dip2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest value for positive input: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which becomes 28 px.
        return (int) (dp * BaseApplication.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return BaseApplication.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 是否全面屏：屏幕长宽比不小于 1.97
     */
    public static boolean isAllScreenDevice(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return false;
        }
        DisplayMetrics real = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(real);
        float longSide = Math.max(real.widthPixels, real.heightPixels);
        float shortSide = Math.min(real.widthPixels, real.heightPixels);
        // Example: 1080 by 2340 gives about 2.17, so true; 1080 by 1920 gives about 1.78, so
        // false. The zero check guards the division.
        return shortSide > 0 && longSide / shortSide >= 1.97f;
    }
}
