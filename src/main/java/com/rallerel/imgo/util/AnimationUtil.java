/*
 * Builds Android view animations (translate, alpha, scale and rotate) and returns them unstarted,
 * each with a duration, an optional interpolator, a fill setting and a listener that forwards
 * start, repeat and end events to an optional BaseAnimCallBack. Each family has short overloads
 * that fill in DEFALT_DURATION, DEFALT_INTERPOLATOR and a fill flag, then delegate to a full
 * overload that constructs and configures the animation. Translate defaults to fillEnabled false,
 * while scale and rotate default to true. The static duration and interpolator fields are public
 * and not final, so reassigning one changes every later call that relies on defaults.
 * startLoadingRotate is the one method that starts an animation itself: it spins a view forever.
 */
package com.rallerel.imgo.util;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * 动画util
 */
public class AnimationUtil {

    /**
     * Default length in milliseconds used by every short overload, including the alpha one.
     * Because the field is not final, assigning a new value changes the default for all later
     * builds.
     */
    public static int DEFALT_DURATION = 200;

    /**
     * Only startLoadingRotate uses this one here; it gives the spinner a constant angular speed.
     */
    public static Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    /**
     * One shared instance for every animation built with defaults. It is a separate object from
     * ACCELERATEDECELERATE_INTERPOLATOR even though both have the same type. If it is set to null,
     * the full builders skip setInterpolator and the animation keeps its own default.
     */
    public static Interpolator DEFALT_INTERPOLATOR =
            new AccelerateDecelerateInterpolator();


    /**
     * This and the following fields are ready-made instances that callers can pass as the
     * interpolator argument of the full overloads, so a new object is not needed for each
     * animation.
     */
    public static Interpolator ACCELERATE_INTERPOLATOR =
            new AccelerateInterpolator();
    public static Interpolator ANTICIPATE_INTERPOLATOR =
            new AnticipateInterpolator();
    public static Interpolator ANTICIPATEOVERSHOOT_INTERPOLATOR =
            new AnticipateOvershootInterpolator();
    public static Interpolator BOUNCE_INTERPOLATOR =
            new BounceInterpolator();
    public static Interpolator DECELERATE_INTERPOLATOR =
            new DecelerateInterpolator();
    public static Interpolator OVERSHOOT_INTERPOLATOR =
            new OvershootInterpolator();
    public static Interpolator ACCELERATEDECELERATE_INTERPOLATOR =
            new AccelerateDecelerateInterpolator();

    /**
     * 动画回调
     */
    public static class BaseAnimCallBack {
        /**
         * Every listener built in this class calls this from onAnimationStart. The body is empty
         * so a subclass can override only the events it cares about.
         */
        public void animationStart() {
        }

        /**
         * Runs only when the animation repeats. None of the builders here set a repeat count, so
         * this fires only if the caller configures repetition on the returned animation.
         */
        public void animationRepeat() {
        }

        /**
         * Runs from onAnimationEnd, which is the usual place to chain the next animation or change
         * the view once the motion is done.
         */
        public void animationEnd() {
        }
    }

    /* TranslateAnimation*/

    /**
     * 获取 平移动画
     *
     * @param fromXDelta
     * @param toXDelta
     * @param fromYDelta
     * @param toYDelta
     */
    public static TranslateAnimation getTranslateAnimation(float fromXDelta, float toXDelta,
                                                           float fromYDelta, float toYDelta) {
        // A null callback is allowed: the listener is still attached, but its null checks turn
        // every event into a no-op.
        return getTranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta, null);
    }

    /**
     * 获取 平移动画
     *
     * @param fromXDelta
     * @param toXDelta
     * @param fromYDelta
     * @param toYDelta
     * @param callBack
     */
    public static TranslateAnimation getTranslateAnimation(float fromXDelta, float toXDelta,
                                                           float fromYDelta, float toYDelta,
                                                           BaseAnimCallBack callBack) {
        // Unlike the scale and rotate defaults, the translate defaults pass fillEnabled false.
        return getTranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta,
                DEFALT_DURATION, DEFALT_INTERPOLATOR, false, callBack);
    }

    /**
     * 获取 平移动画
     *
     * @param fromXDelta
     * @param toXDelta
     * @param fromYDelta
     * @param toYDelta
     * @param callBack
     */
    public static TranslateAnimation getTranslateAnimation(float fromXDelta, float toXDelta,
                                                           float fromYDelta, float toYDelta,
                                                           long durationMillis, BaseAnimCallBack callBack) {
        // Lets a caller change only the length and keep the default interpolator, with fill
        // disabled.
        return getTranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta,
                durationMillis, DEFALT_INTERPOLATOR, false, callBack);
    }

    /**
     * 获取平移动画
     *
     * @param fromXDelta
     * @param toXDelta
     * @param fromYDelta
     * @param toYDelta
     * @param durationMillis
     * @param interpolator
     * @param fillEnabled
     * @param callBack
     * @return
     */
    public static TranslateAnimation getTranslateAnimation(float fromXDelta, float toXDelta,
                                                           float fromYDelta, float toYDelta, long durationMillis,
                                                           Interpolator interpolator, boolean fillEnabled,
                                                           final BaseAnimCallBack callBack) {
        // The four-float constructor treats the deltas as absolute pixel offsets from the view's
        // laid-out position. For example, (0, 0, 0, 100) slides the view 100 px down.
        TranslateAnimation animation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        // The value is in milliseconds. At the default of 200, the move finishes in a fifth of a
        // second.
        animation.setDuration(durationMillis);
        // If null is passed, this step is skipped and the animation keeps its built-in
        // interpolator instead of failing.
        if (interpolator != null) {
            animation.setInterpolator(interpolator);
        }
        // Only the fill-enabled flag is set here; fillAfter is not. The moved drawing is therefore
        // not kept after the end unless the caller also calls setFillAfter(true) on the result.
        animation.setFillEnabled(fillEnabled);

        // setAnimationListener replaces any earlier listener. If the caller later sets its own
        // listener on the returned animation, the callback forwarding below is lost.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // This null check, repeated in each event, is what lets the short overloads pass a
                // null callback.
                if (callBack != null) {
                    callBack.animationStart();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (callBack != null) {
                    callBack.animationRepeat();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (callBack != null) {
                    callBack.animationEnd();
                }
            }
        });

        // The animation has not started yet; the caller must hand it to a view, for example with
        // startAnimation.
        return animation;
    }


    /* AlphaAnimation*/

    /**
     * 获取透明度改变动画
     *
     * @param fromAlpha
     * @param toAlpha
     * @param callBack
     */
    public static AlphaAnimation getAlphaAnimation(float fromAlpha, float toAlpha,
                                                   final BaseAnimCallBack callBack) {
        // The alpha family has no interpolator or fill parameters, so those stay at the
        // animation's own defaults. Only the duration is defaulted here.
        return getAlphaAnimation(fromAlpha, toAlpha,
                DEFALT_DURATION, callBack);
    }

    /**
     * 获取透明度改变动画
     *
     * @param fromAlpha
     * @param toAlpha
     * @param durationMillis
     * @param callBack
     */
    public static AlphaAnimation getAlphaAnimation(float fromAlpha, float toAlpha,
                                                   long durationMillis,
                                                   final BaseAnimCallBack callBack) {
        // Alpha runs from 0 (fully transparent) to 1 (opaque). For example, (1, 0) fades the view
        // out over the duration.
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        // The value is in milliseconds, as with the other builders.
        animation.setDuration(durationMillis);

        // This listener forwards events the same way as the translate builder and tolerates a null
        // callback.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (callBack != null) {
                    callBack.animationStart();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (callBack != null) {
                    callBack.animationRepeat();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (callBack != null) {
                    callBack.animationEnd();
                }
            }
        });

        // No fill flag is set, so after a fade the view returns to its normal alpha unless the
        // caller sets fillAfter.
        return animation;
    }

    /*ScaleAnimation*/

    /**
     * 获取缩放动画
     *
     * @param fromX
     * @param toX
     * @param fromY
     * @param toY
     * @param callBack
     */
    public static ScaleAnimation getScaleAnimation(float fromX, float toX, float fromY, float toY, BaseAnimCallBack callBack) {
        // The scale defaults pass fillEnabled true, which differs from the translate default.
        return getScaleAnimation(fromX, toX, fromY, toY,
                DEFALT_DURATION, DEFALT_INTERPOLATOR, true, callBack);
    }

    /**
     * 获取缩放动画
     *
     * @param fromX
     * @param toX
     * @param fromY
     * @param toY
     * @param durationMillis
     * @param interpolator
     * @param fillEnabled
     * @param callBack
     */
    public static ScaleAnimation getScaleAnimation(float fromX, float toX, float fromY, float toY, long durationMillis,
                                                   Interpolator interpolator, boolean fillEnabled, final BaseAnimCallBack callBack) {
        // The four-float constructor scales around the view's top-left corner (0, 0). For example,
        // (1, 2, 1, 2) doubles the size while growing right and down.
        ScaleAnimation animation = new ScaleAnimation(fromX, toX, fromY, toY);
        animation.setDuration(durationMillis);
        if (interpolator != null) {
            animation.setInterpolator(interpolator);
        }
        // The caller's fill flag; the short overload passes true.
        animation.setFillEnabled(fillEnabled);

        // The same forwarding listener, built fresh for this animation, so each returned object
        // holds its own callback reference.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (callBack != null) {
                    callBack.animationStart();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (callBack != null) {
                    callBack.animationRepeat();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (callBack != null) {
                    callBack.animationEnd();
                }
            }
        });

        // The animation is returned unstarted.
        return animation;
    }

    /**
     * 获取缩放动画
     *
     * @param fromX      x轴起始缩放比例
     * @param toX        x轴最终缩放比例
     * @param fromY      y轴起始缩放比例
     * @param toY        y轴最终缩放比例
     * @param pivotX     缩放中心X
     * @param pivotY     缩放中心Y
     * @param callBack   回调
     * @return
     */
    public static ScaleAnimation getScaleAnimation(float fromX, float toX, float fromY, float toY,
                                                   float pivotX, float pivotY, BaseAnimCallBack callBack) {
        // Keeps the absolute pivot but applies the default duration, the default interpolator and
        // fill enabled.
        return getScaleAnimation(fromX, toX, fromY, toY,
                pivotX, pivotY, DEFALT_DURATION, DEFALT_INTERPOLATOR, true, callBack);
    }

    /**
     * 获取缩放动画
     *
     * @param fromX          x轴起始缩放比例
     * @param toX            x轴最终缩放比例
     * @param fromY          y轴起始缩放比例
     * @param toY            y轴最终缩放比例
     * @param pivotX         缩放中心X
     * @param pivotY         缩放中心Y
     * @param durationMillis
     * @param interpolator
     * @param fillEnabled
     * @param callBack
     * @return
     */
    public static ScaleAnimation getScaleAnimation(float fromX, float toX, float fromY, float toY,
                                                   float pivotX, float pivotY, long durationMillis,
                                                   Interpolator interpolator, boolean fillEnabled,
                                                   final BaseAnimCallBack callBack) {
        // The pivot values are absolute pixels measured from the view's left and top edges. For
        // example, on a 100 px wide view, pivotX 50 scales around the horizontal center.
        ScaleAnimation animation = new ScaleAnimation(fromX, toX, fromY, toY, pivotX, pivotY);
        animation.setDuration(durationMillis);
        if (interpolator != null) {
            animation.setInterpolator(interpolator);
        }
        // This sets the fill flag from the caller's argument.
        animation.setFillEnabled(fillEnabled);

        // Forwards lifecycle events to the callback when it is non-null.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (callBack != null) {
                    callBack.animationStart();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (callBack != null) {
                    callBack.animationRepeat();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (callBack != null) {
                    callBack.animationEnd();
                }
            }
        });

        // The animation is returned unstarted.
        return animation;
    }

    /**
     * 获取缩放动画
     *
     * @param fromX          x轴起始缩放比例
     * @param toX            x轴最终缩放比例
     * @param fromY          y轴起始缩放比例
     * @param toY            y轴最终缩放比例
     * @param pivotXType     alid values are ABSOLUTE, RELATIVE_TO_SELF, or RELATIVE_TO_PARENT
     * @param pivotXValue    pivot X value
     * @param pivotYType     alid values are ABSOLUTE, RELATIVE_TO_SELF, or RELATIVE_TO_PARENT
     * @param pivotYValue    pivot Y value
     * @param durationMillis
     * @param interpolator
     * @param fillEnabled
     * @param callBack
     * @return
     */
    public static ScaleAnimation getScaleAnimation(float fromX, float toX, float fromY, float toY,
                                                   int pivotXType, float pivotXValue,
                                                   int pivotYType, float pivotYValue,
                                                   long durationMillis, Interpolator interpolator,
                                                   boolean fillEnabled, final BaseAnimCallBack callBack) {
        // Each pivot type picks how its value is read. With RELATIVE_TO_SELF, 0.5f means half the
        // view's own size, so (RELATIVE_TO_SELF, 0.5f) on both axes scales around the center.
        ScaleAnimation animation = new ScaleAnimation(fromX, toX, fromY, toY,
                pivotXType, pivotXValue,
                pivotYType, pivotYValue);
        animation.setDuration(durationMillis);
        if (interpolator != null) {
            animation.setInterpolator(interpolator);
        }
        // This sets the fill flag from the caller's argument.
        animation.setFillEnabled(fillEnabled);

        // Forwards lifecycle events to the callback when it is non-null.
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                if (callBack != null) {
                    callBack.animationStart();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (callBack != null) {
                    callBack.animationRepeat();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (callBack != null) {
                    callBack.animationEnd();
                }
            }
        });

        // The animation is returned unstarted.
        return animation;
    }

    /**
     * 获取缩放动画
     *
     * @param fromX          x轴起始缩放比例
     * @param toX            x轴最终缩放比例
     * @param fromY          y轴起始缩放比例
     * @param toY            y轴最终缩放比例
     * @param pivotXType     alid values are ABSOLUTE, RELATIVE_TO_SELF, or RELATIVE_TO_PARENT
     * @param pivotXValue    pivot X value
     * @param pivotYType     alid values are ABSOLUTE, RELATIVE_TO_SELF, or RELATIVE_TO_PARENT
     * @param pivotYValue    pivot Y value
     * @param callBack
     * @return
     */
    public static ScaleAnimation getScaleAnimation(float fromX, float toX, float fromY, float toY,
                                                   int pivotXType, float pivotXValue,
                                                   int pivotYType, float pivotYValue,
                                                   BaseAnimCallBack callBack) {
        // Passes the typed pivots through unchanged and defaults the rest, with fill enabled.
        return getScaleAnimation(fromX, toX, fromY, toY,
                pivotXType, pivotXValue,
                pivotYType, pivotYValue,
                DEFALT_DURATION, DEFALT_INTERPOLATOR, true, callBack);
    }

    /*RotateAnimation*/

    /**
     * 旋转动画
     *
     * @param fromDegrees 起始旋转角度
     * @param toDegrees   终点旋转角度
     * @param callBack    动画回调函数
     * @return
     */
    public static RotateAnimation getRotateAnimation(float fromDegrees, float toDegrees, BaseAnimCallBack callBack) {
        // This overload rotates around the top-left corner, because the two-float constructor
        // below has no pivot.
        return getRotateAnimation(fromDegrees, toDegrees,
                DEFALT_DURATION, DEFALT_INTERPOLATOR, true, callBack);
    }

    /**
     * 旋转动画
     *
     * @param fromDegrees    起始旋转角度
     * @param toDegrees      终点旋转角度
     * @param durationMillis
     * @param interpolator
     * @param fillEnabled
     * @param callBack
     * @return
     */
    public static RotateAnimation getRotateAnimation(float fromDegrees, float toDegrees,
                                                     long durationMillis,
                                                     Interpolator interpolator,
                                                     boolean fillEnabled,
                                                     final BaseAnimCallBack callBack) {
        // Rotates around the view's top-left corner. Positive degrees turn clockwise, so (0, 90)
        // swings the view a quarter turn about that corner.
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees);
        animation.setDuration(durationMillis);
        if (interpolator != null) {
            animation.setInterpolator(interpolator);
        }
        // This sets the fill flag from the caller's argument.
        animation.setFillEnabled(fillEnabled);

        // Forwards lifecycle events to the callback when it is non-null.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (callBack != null) {
                    callBack.animationStart();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (callBack != null) {
                    callBack.animationRepeat();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (callBack != null) {
                    callBack.animationEnd();
                }
            }
        });

        // The animation is returned unstarted.
        return animation;
    }

    /**
     * 旋转动画
     *
     * @param fromDegrees 起始旋转角度
     * @param toDegrees   终点旋转角度
     * @param pivotX      旋转中心X
     * @param pivotY      旋转中心Y
     * @param callBack    动画回调函数
     * @return
     */
    public static RotateAnimation getRotateAnimation(float fromDegrees, float toDegrees,
                                                     float pivotX, float pivotY,
                                                     BaseAnimCallBack callBack) {
        // Keeps the absolute pivot and defaults the duration and interpolator, with fill enabled.
        return getRotateAnimation(fromDegrees, toDegrees, pivotX, pivotY,
                DEFALT_DURATION, DEFALT_INTERPOLATOR, true, callBack);
    }

    /**
     * 旋转动画
     *
     * @param fromDegrees    起始旋转角度
     * @param toDegrees      终点旋转角度
     * @param pivotX         旋转中心X
     * @param pivotY         旋转中心Y
     * @param durationMillis
     * @param interpolator
     * @param fillEnabled
     * @param callBack
     * @return
     */
    public static RotateAnimation getRotateAnimation(float fromDegrees, float toDegrees, float pivotX, float pivotY,
                                                     long durationMillis, Interpolator interpolator, boolean fillEnabled,
                                                     final BaseAnimCallBack callBack) {
        // The pivot values are absolute pixels from the view's left and top edges, read the same
        // way as in the absolute-pivot scale builder.
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
        animation.setDuration(durationMillis);
        if (interpolator != null) {
            animation.setInterpolator(interpolator);
        }
        // This sets the fill flag from the caller's argument.
        animation.setFillEnabled(fillEnabled);

        // Forwards lifecycle events to the callback when it is non-null.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (callBack != null) {
                    callBack.animationStart();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (callBack != null) {
                    callBack.animationRepeat();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (callBack != null) {
                    callBack.animationEnd();
                }
            }
        });

        // The animation is returned unstarted.
        return animation;
    }

    /**
     * 旋转动画
     *
     * @param fromDegrees    起始旋转角度
     * @param toDegrees      终点旋转角度
     * @param pivotXType     取值范围ABSOLUTE, RELATIVE_TO_SELF, or RELATIVE_TO_PARENT
     * @param pivotXValue    X坐标
     * @param pivotYType     取值范围ABSOLUTE, RELATIVE_TO_SELF, or RELATIVE_TO_PARENT
     * @param pivotYValue    Y坐标
     * @param durationMillis
     * @param interpolator
     * @param fillEnabled
     * @param callBack
     * @return
     */
    public static RotateAnimation getRotateAnimation(float fromDegrees, float toDegrees,
                                                     int pivotXType, float pivotXValue,
                                                     int pivotYType, float pivotYValue,
                                                     long durationMillis, Interpolator interpolator, boolean fillEnabled,
                                                     final BaseAnimCallBack callBack) {
        // As with scale, RELATIVE_TO_SELF with 0.5f on both axes makes the view spin about its own
        // center.
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees,
                pivotXType, pivotXValue,
                pivotYType, pivotYValue);
        animation.setDuration(durationMillis);
        if (interpolator != null) {
            animation.setInterpolator(interpolator);
        }
        // This sets the fill flag from the caller's argument.
        animation.setFillEnabled(fillEnabled);

        // Forwards lifecycle events to the callback when it is non-null.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (callBack != null) {
                    callBack.animationStart();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (callBack != null) {
                    callBack.animationRepeat();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (callBack != null) {
                    callBack.animationEnd();
                }
            }
        });

        // The animation is returned unstarted.
        return animation;
    }

    /**
     * 旋转动画
     *
     * @param fromDegrees 起始旋转角度
     * @param toDegrees   终点旋转角度
     * @param pivotXType  取值范围ABSOLUTE, RELATIVE_TO_SELF, or RELATIVE_TO_PARENT
     * @param pivotXValue X坐标
     * @param pivotYType  取值范围ABSOLUTE, RELATIVE_TO_SELF, or RELATIVE_TO_PARENT
     * @param pivotYValue Y坐标
     * @param callBack    动画回调函数
     * @return
     */
    public static RotateAnimation getRotateAnimation(float fromDegrees, float toDegrees,
                                                     int pivotXType, float pivotXValue,
                                                     int pivotYType, float pivotYValue,
                                                     BaseAnimCallBack callBack) {
        // The typed-pivot short form; it defaults only the duration, the interpolator and the fill
        // flag.
        return getRotateAnimation(fromDegrees, toDegrees,
                pivotXType, pivotXValue,
                pivotYType, pivotYValue,
                DEFALT_DURATION, DEFALT_INTERPOLATOR, true, callBack);
    }


    /**
     * 开始旋转动画
     *
     * @param rotateView
     */
    public static void startLoadingRotate(final View rotateView) {
        // A full turn, 0 to 360 degrees, about the view's center, with half its width and half its
        // height as the pivot.
        Animation rotateAnim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        // Each turn takes 1200 ms, so the view makes half a revolution per 600 ms.
        rotateAnim.setDuration(1200);
        rotateAnim.setFillEnabled(true);
        // With RESTART, each cycle jumps from 360 back to 0, which looks the same, so the spin
        // appears continuous instead of reversing.
        rotateAnim.setRepeatMode(Animation.RESTART); // 重复从开始位置
        // The spin never ends on its own; it keeps running until the view's animation is cleared
        // or replaced, for example with clearAnimation.
        rotateAnim.setRepeatCount(Animation.INFINITE); // 无限重复
        // A linear interpolator keeps the speed constant across the loop boundary; an easing curve
        // would slow down and pause at every turn.
        rotateAnim.setInterpolator(LINEAR_INTERPOLATOR);
        // rotateView must be non-null, or this call throws NullPointerException. Starting here
        // replaces any animation already running on the view.
        rotateView.startAnimation(rotateAnim);
    }
}
