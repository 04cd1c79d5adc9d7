/*
 * Picasso transformation. It takes the centred square of the source through a clamped bitmap
 * shader and draws it as a filled circle on a new ARGB bitmap, then recycles the source. key
 * identifies the result in Picasso's cache.
 */
package com.rallerel.liveanchor.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Crops the image to its centred circle; the corners become transparent.
 */
public class CircleTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Moves the source's centre square under the circle.
        Matrix matrix = new Matrix();
        // For example, a 300x200 source gives size 200 and shifts of -50 in x and 0 in y, so
        // columns 50 to 250 lie under the circle.
        matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        float r = size / 2f;
        new Canvas(result).drawCircle(r, r, r, paint);
        // Picasso requires the source to be recycled whenever a new bitmap is returned.
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        // The key is constant, so every instance shares cached results for the same source.
        return "circle";
    }
}
