/*
 * Plays a 400 ms pulse on a view, scaling both axes from 1.3 down to 1.0 with an overshoot. Each
 * instance remembers its last set, so a new start stops the previous pulse first.
 */
package com.rallerel.liveanchor.gift;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public class NumAnim {

    private Animator lastAnimator = null;

    public void start(final View v) {
        // Listeners are removed before end() so that ending the old set fires no callbacks. end()
        // jumps the view to 1.0 scale before the new set starts again from 1.3.
        if (null != lastAnimator) {
            lastAnimator.removeAllListeners();
            lastAnimator.end();
            lastAnimator.cancel();
        }
        //两个动画，分别改变view的X/Y轴的缩放值，都是从1.3到1
        ObjectAnimator animX = ObjectAnimator.ofFloat(v, "scaleX", 1.3f, 1.0f);
        ObjectAnimator animY = ObjectAnimator.ofFloat(v, "scaleY", 1.3f, 1.0f);

        //两个动画同时执行
        AnimatorSet set = new AnimatorSet();
        lastAnimator = set;
        set.setDuration(400);
        set.setInterpolator(new OvershootInterpolator());
        set.playTogether(animX, animY);
        set.start();
    }

}
