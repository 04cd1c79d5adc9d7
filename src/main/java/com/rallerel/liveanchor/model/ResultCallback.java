/*
 * Callback through which the model classes report whether a server request succeeded.
 */
package com.rallerel.liveanchor.model;

/**
 * 接口返回回调
 *
 */

public interface ResultCallback{
    void onResult(boolean isSucceed, ResultCallback resultCallback);
}
