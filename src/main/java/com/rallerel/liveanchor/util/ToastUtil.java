/*
 * Shows custom-layout toasts using a Context saved by init. The public methods choose a short or
 * long duration and a centered or bottom position, then pass the text to one of two private
 * builders. The resource-id variants turn the id into a string before that step. Each builder
 * skips text that is still marked as showing, inflates its layout and shows a new Toast. It then
 * starts a timer that clears the mark later, so the same text repeated within that window is
 * dropped.
 */
package com.rallerel.liveanchor.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.rallerel.liveanchor.R;

import java.lang.ref.WeakReference;

public class ToastUtil {

    /**
     * Held weakly so this class does not keep the Context alive; once it is cleared, every show
     * call does nothing. init must run before any show call.
     */
    private static WeakReference<Context> contextRef;
    /**
     * Text of the last toast shown; a call with the same text is dropped until the countdown
     * resets this to null.
     */
    private static String showingText;
    /**
     * Only the most recent Toast is kept, so cancelToast can hide just that one.
     */
    private static Toast toast;

    public static void init(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public static void showToastShort(String text) {
        showToast(text, Toast.LENGTH_SHORT, false);
    }

    public static void showToastShort(@StringRes int resId) {
        showToast(resId, Toast.LENGTH_SHORT, false);
    }

    public static void showToastLong(String text) {
        showToast(text, Toast.LENGTH_LONG, false);
    }

    public static void showToastLongCenter(@StringRes int resId) {
        showToast(resId, Toast.LENGTH_LONG, true);
    }

    public static void showToastShortCenter(@StringRes int resId) {
        showToast(resId, Toast.LENGTH_SHORT, true);
    }

    public static void showToastLongCenter(String text) {
        showToast(text, Toast.LENGTH_LONG, true);
    }

    public static void showToastShortCenter(String text) {
        showToast(text, Toast.LENGTH_SHORT, true);
    }


    public static void showToastLong(@StringRes int resId) {
        showToast(resId, Toast.LENGTH_LONG, false);
    }

    private static void showToast(String text, int duration, Boolean isCenter) {
        Context context = contextRef.get();
        // Needs non-null text that differs from showingText, and a live Context. For example, two
        // short calls with the same text one second apart show a single toast.
        if (text != null && !text.equals(showingText) && context != null) {
            toast = new Toast(context);
            View layout = LayoutInflater.from(context).inflate(R.layout.toast, null, false);
            TextView tvToast = layout.findViewById(R.id.tvToast);
            tvToast.setText(text);
            if (isCenter) {
                toast.setGravity(Gravity.CENTER, 0, 0);
            } else {
                toast.setGravity(Gravity.BOTTOM, 0, ScreenUtil.dip2px(120));
            }
            toast.setDuration(duration);
            toast.setView(layout);
            toast.show();
            showingText = text;
            // Clears the duplicate guard after 2000 ms for short and 3500 ms for long; no other
            // duration starts a timer.
            if (duration == Toast.LENGTH_SHORT) {
                newCountDownTimer(2000);
            } else if (duration == Toast.LENGTH_LONG) {
                newCountDownTimer(3500);
            }
        }
    }

    /**
     * Same flow as showToast, but with the player_toast layout and a larger bottom offset. It
     * shares showingText, so it also drops a regular toast that has the same text.
     */
    private static void showPlayerToast(String text, int duration, Boolean isCenter) {
        Context context = contextRef.get();
        if (text != null && !text.equals(showingText) && context != null) {
            View layout = LayoutInflater.from(context).inflate(R.layout.player_toast, null);
            TextView tvToast = layout.findViewById(R.id.tvToast);
            tvToast.setText(text);
            toast = new Toast(context);
            if (isCenter) {
                toast.setGravity(Gravity.CENTER, 0, 0);
            } else {
                toast.setGravity(Gravity.BOTTOM, 0, ScreenUtil.dip2px(262));
            }
            toast.setDuration(duration);
            toast.setView(layout);
            toast.show();
            showingText = text;
            if (duration == Toast.LENGTH_SHORT) {
                newCountDownTimer(2000);
            } else if (duration == Toast.LENGTH_LONG) {
                newCountDownTimer(3500);
            }
        }
    }

    public static void showPlayerToast(String text) {
        showPlayerToast(text, Toast.LENGTH_LONG, false);
    }

    /**
     * Resolves the resource first, so the duplicate check compares the resolved text.
     */
    private static void showToast(@StringRes int resId, int duration, Boolean isCenter) {
        Context context = contextRef.get();
        if (context != null) {
            showToast(context.getString(resId), duration, isCenter);
        }
    }

    /**
     * The interval equals the total time, so the timer just waits once. onFinish clears whatever
     * text is current, even when a newer toast set it.
     */
    private static void newCountDownTimer(int time) {
        new CountDownTimer(time, time) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                showingText = null;
            }
        }.start();
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
