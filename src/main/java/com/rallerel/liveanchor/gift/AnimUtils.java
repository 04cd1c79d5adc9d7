package com.rallerel.liveanchor.gift;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.rallerel.liveanchor.R;

public class AnimUtils {

    /**
     * R.anim.gift_in must have a translate root and R.anim.gift_out a set root, or these casts
     * throw ClassCastException.
     */
    public static Animation getInAnimation(Context context) {
        return (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.gift_in);
    }

    /**获取左出屏动画*/
    public static AnimationSet getOutAnimation(Context context) {
        return (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.gift_out);
    }

}
