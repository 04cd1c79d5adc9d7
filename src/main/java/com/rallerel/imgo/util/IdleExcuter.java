/*
 * Defers tasks to moments when the main thread's message queue is idle, running at most one task
 * per idle callback. Each task is grouped under a tag: a fixed application tag, or an Activity's
 * or Fragment's hashCode, so a group can be cancelled together. The map holds the strong
 * references that keep queued tasks alive. The queue holds only weak references, so a task removed
 * from the map by cancel can no longer run. Calls made off the main thread bypass all of this and
 * run at once.
 */
package com.rallerel.imgo.util;

import android.app.Activity;
import android.os.Looper;
import android.os.MessageQueue;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;

public class IdleExcuter {
    /**
     * Tag for tasks added without an owner; cancel offers no way to drop this group.
     */
    private static final int ID_APPLICATION = 9540;

    private static IdleExcuter sIdleExcuter = new IdleExcuter();

    /**
     * Tag to tasks not yet run. These strong references keep the weakly referenced tasks in the
     * queue from being collected.
     */
    public HashMap<Integer, ArrayList<Runnable>> mRunnableHashMap = new HashMap<>();
    /**
     * Unbounded, so offer never drops a wrapper whose task is in the map.
     */
    public LinkedBlockingQueue<RunableWrapper> mRunnableBlockingQueue = new LinkedBlockingQueue<>();

    private MessageQueue.IdleHandler mIdleHandler = new MessageQueue.IdleHandler() {
        @Override
        public boolean queueIdle() {
            RunableWrapper runableWrapper = mRunnableBlockingQueue.poll();
            if (runableWrapper != null) {
                if (runableWrapper.mRunnableWeakReference != null) {

                    Runnable runnable = runableWrapper.mRunnableWeakReference.get();
                    if (runnable != null) {
                        runnable.run();
                        removeFromHashMap(runableWrapper.tag, runnable);
                    }

                }
                return true;
            }
            return false;
        }
    };

    /**
     * ArrayList.remove drops only the first equal entry. An empty list is removed so the map keeps
     * no stale tags.
     */
    private void removeFromHashMap(int tag, Runnable runnable) {
        ArrayList<Runnable> arrayList = mRunnableHashMap.get(tag);
        if (arrayList != null) {
            arrayList.remove(runnable);
            if (arrayList.size() == 0) {
                mRunnableHashMap.remove(tag);
            }
        }
    }

    private IdleExcuter() {
        // A background thread may have no looper; there addInternal runs tasks at once, and the
        // first add on the main thread registers the handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Looper.myQueue().addIdleHandler(mIdleHandler);
        }
    }

    /**
     * The instance is created during class initialization, so whichever thread first touches the
     * class decides whether the constructor registers the idle handler.
     */
    public static IdleExcuter getInstance() {
        return sIdleExcuter;
    }

    public void add(Runnable runnable) {
        addInternal(ID_APPLICATION, runnable);
    }

    /**
     * Tags come from hashCode, so two owners with equal hash codes share one group and are
     * cancelled together.
     */
    public void add(Activity baseActivity, Runnable runnable) {
        addInternal(baseActivity.hashCode(), runnable);
    }

    public void add(Fragment fragment, Runnable runnable) {
        addInternal(fragment.hashCode(), runnable);
    }

    public void cancel(Activity activity) {
        cancelInternal(activity.hashCode());
    }

    public void cancel(Fragment fragment) {
        cancelInternal(fragment.hashCode());
    }

    /**
     * The map and queue are only touched after this main-thread check, so they need no further
     * locking.
     */
    private void addInternal(int hashcode, Runnable runnable) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runnable.run();
            return;
        }

        // When the queue is empty the handler may already have unregistered itself. Removing it
        // before adding avoids registering it twice if it was still registered.
        if (mRunnableBlockingQueue.size() == 0) {
            Looper.myQueue().removeIdleHandler(mIdleHandler);
            Looper.myQueue().addIdleHandler(mIdleHandler);
        }
        ArrayList<Runnable> runnableArrayList = mRunnableHashMap.get(hashcode);
        if (runnableArrayList == null) {
            runnableArrayList = new ArrayList<>();
            mRunnableHashMap.put(hashcode, runnableArrayList);
        }
        runnableArrayList.add(runnable);
        mRunnableBlockingQueue.offer(new RunableWrapper(hashcode, runnable));

    }

    /**
     * Wrappers are not taken out of the queue; their references are cleared, and queueIdle later
     * drains them without running anything.
     */
    private void cancelInternal(int tag) {

        mRunnableHashMap.remove(tag);

        // 遍历队列, 清除对应tag的任务
        Iterator<RunableWrapper> iterator = mRunnableBlockingQueue.iterator();
        while (iterator.hasNext()) {
            RunableWrapper wrapper = iterator.next();
            if (tag == wrapper.tag) {
                wrapper.mRunnableWeakReference.clear();
            }
        }
    }

    /**
     * Pairs a task's weak reference with its tag, so the idle handler can remove the task from the
     * map after running it.
     */
    static class RunableWrapper {
        public WeakReference<Runnable> mRunnableWeakReference;
        public int tag;

        public RunableWrapper(int tag, Runnable runnable) {
            mRunnableWeakReference = new WeakReference<>(runnable);
            this.tag = tag;
        }
    }

}
