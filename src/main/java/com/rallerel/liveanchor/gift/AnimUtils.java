package com.rallerel.liveanchor.gift;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;

import com.rallerel.liveanchor.R;

public class AnimUtils {

    /**
     * R.anim.gift_out must have a set root, or the cast in getOutAnimation throws
     * ClassCastException.
     */
    public static Animation getInAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.gift_in);
    }

    /**获取左出屏动画*/
    public static AnimationSet getOutAnimation(Context context) {
        return (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.gift_out);
    }

}
