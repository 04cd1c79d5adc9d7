/*
 * Contract through which an observer receives an update carried in a Bundle.
 */
package com.rallerel.liveanchor.listener;

import android.os.Bundle;

/**
 * @des 响应观察者的监听器
 */
public interface ObserverModeListener {
    void toUpdate(Bundle bundle);
}
