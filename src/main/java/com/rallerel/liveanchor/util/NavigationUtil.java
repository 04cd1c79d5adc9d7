/*
 * Reports whether a navigation bar is showing. On Android 11 and later it reads the window insets;
 * before that it compares the real display size with the usable size.
 */
package com.rallerel.liveanchor.util;

import android.content.Context;
import android.graphics.Insets;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowInsets;
import android.view.WindowManager;

public final class NavigationUtil {

    private NavigationUtil() {
    }

    /**
     * 是否显示了导航栏
     */
    public static boolean hasNavigationBar(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return false;
        }
        // On R and above the bar counts as shown when its insets take space at the bottom, left or
        // right, which also covers a bar at the side in landscape.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Insets insets = wm.getCurrentWindowMetrics().getWindowInsets()
                    .getInsets(WindowInsets.Type.navigationBars());
            return insets.bottom > 0 || insets.left > 0 || insets.right > 0;
        }
        // 旧版本：屏幕真实尺寸大于可用尺寸时有导航栏
        Display display = wm.getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        display.getRealMetrics(real);
        display.getMetrics(usable);
        // Example: a real height of 2340 and a usable height of 2214 gives true, while equal sizes
        // in both directions give false.
        return real.heightPixels > usable.heightPixels || real.widthPixels > usable.widthPixels;
    }
}
