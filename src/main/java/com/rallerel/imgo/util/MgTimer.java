/*
 * Runs a task once after a delay, or repeatedly at a fixed period, on either the main looper or a
 * dedicated HandlerThread. Each message carries the period in arg1 and a weak reference to the
 * task in obj. After each run the handler posts a new message with the same period, so repeats
 * continue until the task is collected or the thread quits. The caller must keep a strong
 * reference to the task, or it may silently stop running.
 */
package com.rallerel.imgo.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 定时器
 */
public class MgTimer {

    private static final int WHAT_MSG = 1;

    /**
     * Bound either to the main looper or to the private thread's looper, depending on the
     * constructor flag.
     */
    private final Handler mHandler;
    private HandlerThread mHandlerThread;
    private final boolean mIsMainLooper;

    public MgTimer(String timerName) {
        this(timerName, false);
    }

    public MgTimer(String timerName, boolean isMainLooper) {
        if (isMainLooper) {
            mHandler = new InnerHandler(Looper.getMainLooper());
        } else {
            // The thread is started before getLooper is called, because HandlerThread.getLooper
            // returns a looper only once the thread is alive.
            mHandlerThread = new HandlerThread(timerName);
            mHandlerThread.start();
            mHandler = new InnerHandler(mHandlerThread.getLooper());
        }
        mIsMainLooper = isMainLooper;
    }

    /**
     * Example: delayTime 1000 and period 500 run the task after about 1000 ms, then about 500 ms
     * after each run ends. The next delay is counted from the end of a run, so the interval drifts
     * by the task's run time.
     */
    public void schedule(int delayTime, int period, Runnable runnable) {
        Message msg = Message.obtain(mHandler, WHAT_MSG, period, 0, new WeakReference<>(runnable));
        mHandler.sendMessageDelayed(msg, delayTime);
    }

    public void schedule(int delayTime, Runnable runnable) {
        schedule(delayTime, 0, runnable);
    }

    /**
     * Quitting the looper drops pending messages and stops repeats. A main-looper timer is left
     * alone, and its scheduled messages still run.
     */
    public void quit() {
        if (mIsMainLooper) {
            return;
        }
        try {
            if (mHandlerThread != null) {
                mHandlerThread.quit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static class InnerHandler extends Handler {

        InnerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_MSG) {
                @SuppressWarnings("unchecked") final WeakReference<Runnable> weakReference =
                        (WeakReference<Runnable>) msg.obj;
                if (weakReference == null) {
                    return;
                }
                // A collected task ends the chain here, because the next message is posted only
                // after a run.
                final Runnable runnable = weakReference.get();
                if (runnable == null) {
                    return;
                }
                runnable.run();

                final int time = msg.arg1;
                if (time > 0) {
                    Message noMsg =
                            Message.obtain(this, WHAT_MSG, time, 0, new WeakReference<>(runnable));
                    this.sendMessageDelayed(noMsg, time);
                }
            }
        }
    }
}
