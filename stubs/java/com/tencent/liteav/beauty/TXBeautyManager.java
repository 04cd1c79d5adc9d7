// Stand-in for Tencent LiteAV's beauty filter (com.tencent.liteav.beauty.TXBeautyManager): keeps the
// style, levels and filter it is given; the getters let tests read them.
package com.tencent.liteav.beauty;

import android.graphics.Bitmap;

public class TXBeautyManager {
    private int beautyStyle;
    private float beautyLevel;
    private float whitenessLevel;
    private float eyeScaleLevel;
    private float faceSlimLevel;
    private Bitmap filter;

    public void setBeautyStyle(int style) {
        beautyStyle = style;
    }

    public void setBeautyLevel(float level) {
        beautyLevel = level;
    }

    public void setWhitenessLevel(float level) {
        whitenessLevel = level;
    }

    public void setEyeScaleLevel(float level) {
        eyeScaleLevel = level;
    }

    public void setFaceSlimLevel(float level) {
        faceSlimLevel = level;
    }

    /** null clears the filter. */
    public void setFilter(Bitmap image) {
        filter = image;
    }

    public int getBeautyStyle() {
        return beautyStyle;
    }

    public float getBeautyLevel() {
        return beautyLevel;
    }

    public float getWhitenessLevel() {
        return whitenessLevel;
    }

    public float getEyeScaleLevel() {
        return eyeScaleLevel;
    }

    public float getFaceSlimLevel() {
        return faceSlimLevel;
    }

    public Bitmap getFilter() {
        return filter;
    }
}
