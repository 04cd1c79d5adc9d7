package com.rallerel.imgo;

import android.app.Application;
import android.content.Context;

import com.rallerel.liveanchor.image.ImageLoader;
import com.rallerel.liveanchor.util.ToastUtil;

/**
 * The application. Keeps the application context for helpers that take none, and initialises the
 * toast and image helpers, which nothing else does.
 */
public class BaseApplication extends Application {
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        ToastUtil.init(this);
        ImageLoader.getInstance().init(this);
    }
}
