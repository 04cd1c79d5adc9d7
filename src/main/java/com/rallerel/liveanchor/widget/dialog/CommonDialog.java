package com.rallerel.liveanchor.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.util.NavigationUtil;
import com.rallerel.liveanchor.util.ScreenUtil;

/**
 * 底部弹窗公共父类
 * <p>
 * 如果要使用弹出动画，就实现getViewForAnimation、getBackgroundForAnimation两个接口
 */
public abstract class CommonDialog extends Dialog {
    public CommonDialog(Context context) {
        this(context, R.style.common_dialog);
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Set once onResetBottomHeight has run; the subclasses add to sizes and margins there, so a
     * second show() must not add again.
     */
    private boolean bottomHeightReset;

    /**
     * super.show() runs first so the views are attached before the height is adjusted and the
     * animations start. The flag is true only on a full-screen device that has no navigation bar.
     */
    @Override
    public void show() {
        super.show();
        if (!bottomHeightReset) {
            bottomHeightReset = true;
            onResetBottomHeight(
                    ScreenUtil.isAllScreenDevice(getContext()) &&
                            !NavigationUtil.hasNavigationBar(getContext())
            );
        }
        View view = getViewForAnimation();
        if (view != null) {
            view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom));
        }
        View bg = getBackgroundForAnimation();
        if (bg != null) {
            bg.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));
        }
    }

    /**
     * When there is an animation view, the window closes only when the slide-out ends; without one
     * it closes at once. The background fade runs alongside and does not delay the close.
     */
    @Override
    public void dismiss() {
        View view = getViewForAnimation();
        if (view != null) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_bottom);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Calls Dialog.dismiss directly, skipping this override so the animation is
                    // not started again.
                    CommonDialog.super.dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            view.startAnimation(animation);
        } else {
            super.dismiss();
        }
        View bg = getBackgroundForAnimation();
        if (bg != null) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
            bg.startAnimation(animation);
        }
    }

    /**
     * 需要做弹出动画的视图
     */
    public abstract View getViewForAnimation();

    /**
     * 需要做渐显的背景
     */
    public abstract View getBackgroundForAnimation();

    /**
     * 根据实际需求调整最内层高度
     *
     * @param isAllScreenDevice 是否为全面屏且无导航栏
     */
    public abstract void onResetBottomHeight(boolean isAllScreenDevice);

}
