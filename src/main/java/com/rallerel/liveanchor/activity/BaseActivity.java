package com.rallerel.liveanchor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of every screen. VB is inflated through its static inflate(LayoutInflater) and set as the
 * content view before the subclass's onCreate body runs. The status bar setters only store flags,
 * so subclasses call them before super.onCreate.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends FragmentActivity {

    protected VB binding;
    protected Context mContext;
    protected Activity mActivity;

    private boolean isInitStatusBar;
    private boolean isTranslucentForImageView;
    private boolean isImmerseStatusBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        applyStatusBar();
        binding = createBinding(getClass(), BaseActivity.class, getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Finds the binding class given as the type argument of base in cls's superclass chain and
     * calls its static inflate(LayoutInflater).
     */
    @SuppressWarnings("unchecked")
    public static <T> T createBinding(Class<?> cls, Class<?> base, LayoutInflater inflater) {
        Type type = cls.getGenericSuperclass();
        while (!(type instanceof ParameterizedType) || ((ParameterizedType) type).getRawType() != base) {
            cls = cls.getSuperclass();
            type = cls.getGenericSuperclass();
        }
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            return (T) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (Exception e) {
            throw new RuntimeException("cannot inflate " + bindingClass.getName(), e);
        }
    }

    private void applyStatusBar() {
        Window window = getWindow();
        if (isTranslucentForImageView || isImmerseStatusBar) {
            // Content is drawn under a transparent status bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (isInitStatusBar) {
            // A white status bar with dark icons.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    protected void setInitStatusBar(boolean initStatusBar) {
        isInitStatusBar = initStatusBar;
    }

    protected void setTranslucentForImageViewInFragment(boolean translucent) {
        isTranslucentForImageView = translucent;
    }

    protected void setIsImmerseStatusBar(boolean immerseStatusBar) {
        isImmerseStatusBar = immerseStatusBar;
    }

    /**
     * True leaves the screen without the closing animation.
     */
    protected boolean isDisablePendingTransition() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        if (isDisablePendingTransition()) {
            overridePendingTransition(0, 0);
        }
    }

    public void jumpWebViewActivity(String title, String url) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_WEBVIEW_TITLE, title);
        intent.putExtra(WebViewActivity.EXTRA_WEBVIEW_URL, url);
        startActivity(intent);
    }
}
