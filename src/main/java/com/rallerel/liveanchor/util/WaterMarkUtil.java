/*
 * Renders a view that is not attached to a window into a bitmap by measuring, laying out and
 * drawing it by hand, in that order.
 */
package com.rallerel.liveanchor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public final class WaterMarkUtil {

    private WaterMarkUtil() {
    }

    /**
     * 把未加入界面的 View 测量、布局后绘制成图片(宽度不超过屏幕)
     */
    public static Bitmap loadBitmapFromView(Context context, View view) {
        int maxWidth = context.getResources().getDisplayMetrics().widthPixels;
        // AT_MOST caps the width at the screen width. The height is UNSPECIFIED, so wrapped text
        // can grow as tall as it needs.
        view.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Bitmap.createBitmap throws for a zero dimension, so an empty view still yields a 1 by 1
        // bitmap.
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
