/*
 * Adds a praise icon as a child and moves it with a ValueAnimator whose PointF values come from a
 * BezierEvaluator built on two random control points. The icon fades as the animated fraction
 * grows and is removed when the animation ends. Positions come from the view's current width and
 * height, so icons added before layout all start near the top-left corner.
 */
package com.rallerel.liveanchor.widget.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import java.util.Random;

/**
 * Floats each added heart from the bottom centre to a random point at the top along a Bezier
 * curve, fading it out, then removes it.
 */
public class PraiseIconView extends FrameLayout {

    private static final long DURATION = 2500;
    private final Random mRandom = new Random();

    public PraiseIconView(Context context) {
        this(context, null);
    }

    public PraiseIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addLoveIcon(int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        if (drawable == null) {
            return;
        }
        // A drawable without an intrinsic size reports -1, and clamping it to 0 keeps the travel
        // range from growing.
        int iconW = Math.max(drawable.getIntrinsicWidth(), 0);
        int iconH = Math.max(drawable.getIntrinsicHeight(), 0);
        ImageView icon = new ImageView(getContext());
        icon.setImageDrawable(drawable);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Subtracting the icon size keeps the icon inside the view, and the clamp to 1 is needed
        // because nextInt requires a positive bound. Example: width 300 and icon width 60 give x
        // values from 0 to 239, starting at 120.
        int rangeX = Math.max(getWidth() - iconW, 1);
        int height = Math.max(getHeight() - iconH, 1);
        PointF start = new PointF(rangeX / 2f, height);
        PointF end = new PointF(mRandom.nextInt(rangeX), 0);
        // The control points sit at three quarters and one quarter of the height with random x
        // values, so each icon takes a different path up.
        PointF ctrl1 = new PointF(mRandom.nextInt(rangeX), height * 3 / 4f);
        PointF ctrl2 = new PointF(mRandom.nextInt(rangeX), height / 4f);
        ValueAnimator animator = ValueAnimator.ofObject(new BezierEvaluator(ctrl1, ctrl2), start, end);
        animator.setDuration(DURATION);
        // Position and alpha are driven by the same animated fraction, so the icon goes from alpha
        // 1 at the start to 0 at the end of the 2.5 s run.
        animator.addUpdateListener(animation -> {
            PointF p = (PointF) animation.getAnimatedValue();
            icon.setX(p.x);
            icon.setY(p.y);
            icon.setAlpha(1 - animation.getAnimatedFraction());
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The caller may already have removed it.
                if (indexOfChild(icon) >= 0) {
                    removeView(icon);
                }
            }
        });
        // The listener closures hold the icon until the end callback removes it.
        animator.start();
    }
}
