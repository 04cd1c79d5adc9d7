/*
 * Process-wide registry of listeners grouped by integer key. Registering and unregistering edit
 * the list for a key under the instance lock. notifyObserver copies that list under the lock, then
 * calls toUpdate outside it on the caller's thread.
 */
package com.rallerel.liveanchor.listener;

import android.os.Bundle;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 按 key 注册的观察者。key 1：实名认证完成；key 2：关闭 MainActivity；key 3：直播中按返回键
 */
public class ObserverHelper {
    private static final ObserverHelper sInstance = new ObserverHelper();
    /**
     * Each list keeps registration order and holds a listener at most once. Lists stay in the
     * array after they become empty.
     */
    private final SparseArray<List<ObserverModeListener>> mObservers = new SparseArray<>();

    public static ObserverHelper getInstance() {
        return sInstance;
    }

    private ObserverHelper() {
    }

    public synchronized void registerObserver(int key, ObserverModeListener listener) {
        List<ObserverModeListener> list = mObservers.get(key);
        if (list == null) {
            list = new ArrayList<>();
            mObservers.put(key, list);
        }
        // contains uses equals, so registering an equal listener twice under one key still gives a
        // single callback.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void unRegisterObserver(int key, ObserverModeListener listener) {
        List<ObserverModeListener> list = mObservers.get(key);
        if (list != null) {
            // Removing an unknown listener, or one under an unknown key, does nothing.
            list.remove(listener);
        }
    }

    /**
     * 通知 key 下的所有观察者；遍历副本，观察者可在回调中注销
     */
    public void notifyObserver(int key, Bundle bundle) {
        List<ObserverModeListener> copy;
        synchronized (this) {
            List<ObserverModeListener> list = mObservers.get(key);
            if (list == null) {
                return;
            }
            // Because the loop runs on this copy outside the lock, a listener removed during the
            // loop still receives this notification, and one added during it does not.
            copy = new ArrayList<>(list);
        }
        for (ObserverModeListener listener : copy) {
            listener.toUpdate(bundle);
        }
    }
}
