/*
 * Singleton wrapper around Picasso for showing, prefetching and synchronously fetching images.
 * init must run first to hand over a Context, which is held only through a WeakReference. The
 * URL-based methods throw a RuntimeException if init was never called. They do nothing, or return
 * null, once that Context has been garbage-collected or the URL is empty. Every URL display
 * overload funnels into the four-argument displayImage, which scales the image to fit the view
 * with a center crop.
 */
package com.rallerel.liveanchor.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.rallerel.liveanchor.util.StringUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class ImageLoader {

    private static ImageLoader instance;
    private WeakReference<Context> mContextRef;

    /**
     * Lazily creates the single instance. The second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    private ImageLoader() {
    }

    public void init(Context context) {
        // Replaces any earlier context. The weak reference lets that context be collected even
        // while the loader still exists.
        this.mContextRef = new WeakReference<>(context);
    }

    public void displayImage(int defaultRes, String url, ImageView imageView, Transformation transformation) {
        if (mContextRef == null) {
            throw new RuntimeException("you must call init method first");
        }
        Context context = mContextRef.get();
        if (context == null || StringUtil.isEmpty(url)) {
            return;
        }
        RequestCreator requestCreator = Picasso.with(context).load(url).fit().centerCrop();
        // Zero means no default image. Any other resource id is shown both while loading and when
        // loading fails.
        if (defaultRes != 0) {
            requestCreator
                    .placeholder(defaultRes)
                    .error(defaultRes);
        }
        if (transformation != null) {
            requestCreator.transform(transformation);
        }
        requestCreator.into(imageView);
    }

    public void displayImage(String url, ImageView imageView, Transformation transformation) {
        displayImage(0, url, imageView, transformation);
    }

    public void displayImage(int defaultRes, String url, ImageView imageView) {
        displayImage(defaultRes, url, imageView, null);
    }

    public void displayImage(String url, ImageView imageView) {
        if (StringUtil.isEmpty(url)) {
            return;
        }
        displayImage(0, url, imageView);
    }

    public void displayRoundImage(String url, ImageView imageView) {
        displayImage(url, imageView, new CircleTransformation());
    }
    /**
     * Loads a drawable resource id rather than a URL, with the same fit, center crop and circle
     * transformation, but no placeholder.
     */
    public void displayRoundImage(int resId, ImageView imageView) {
        Context context = mContextRef.get();
        if (context == null) {
            return;
        }
        Picasso.with(context)
                .load(resId)
                .fit()
                .centerCrop()
                .transform(new CircleTransformation())
                .into(imageView);
    }

    public void cacheImage(String url) {
        if (mContextRef == null) {
            throw new RuntimeException("you must call init method first");
        }
        Context context = mContextRef.get();
        if (context == null || StringUtil.isEmpty(url)) {
            return;
        }
        // fetch downloads into Picasso's cache without a target view, so a later display of the
        // same URL can be served from the cache.
        Picasso.with(context)
                .load(url)
                .fetch();
    }

    public Bitmap getImage(String url) {
        try {
            if (mContextRef == null) {
                throw new RuntimeException("you must call init method first");
            }
            Context context = mContextRef.get();
            if (context == null || StringUtil.isEmpty(url)) {
                return null;
            }
            // get loads synchronously and blocks the calling thread until the bitmap is ready. A
            // failed load raises IOException, which is printed and turned into null.
            return Picasso.with(context)
                    .load(url)
                    .get();
        } catch (IOException e) {
            e.printStackTrace();
            return  null;
        }
    }
}
