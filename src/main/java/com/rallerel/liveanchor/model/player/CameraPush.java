/*
 * Contract for pushing a camera stream. Setters configure mute, mirror, watermark, focus, zoom,
 * audio and video quality, orientation and encoder. setURL and then startPush begin the stream,
 * pause, resume and stopPush control it, and destroy releases it. The nested callback reports the
 * start result, lifecycle changes, SDK events and network status.
 */
package com.rallerel.liveanchor.model.player;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.rtmp.TXLivePusher;

import java.io.File;

/**
 * 摄像头推流
 */
public interface CameraPush {

    /**
     * Gives direct access to the pusher for operations this interface does not wrap, such as the
     * camera preview.
     */
    TXLivePusher getTXLivePusher();

    void setOnLivePusherCallback(OnLivePusherCallback callback);

    void setMute(boolean mute);

    void setMirror(boolean mirror);

    void setWatermark(boolean enable);

    void setWaterMarkBitmap(Bitmap bitmap);

    void setTouchFocus(boolean touchFocus);

    void setEnableZoom(boolean enableZoom);

    void enablePureAudioPush(boolean enable);

    void enableAudioEarMonitoring(boolean enable);

    void setQuality(boolean adjustBitrate, int quality);

    void setAudioQuality(int channels, int sampleRate);

    void setHomeOrientation(boolean landscape);

    void turnOnFlashLight(boolean enable);

    void setHardwareAcceleration(boolean enable);

    void setURL(String url);

    void startPush();

    void pause();

    void resume();

    void stopPush();

    boolean isPushing();

    void switchCamera();

    void sendMessage(String msg);

    void destroy();

    /**
     * 推流回调
     */
    interface OnLivePusherCallback {
        /**
         * In CameraPushImpl, result is the value returned by TXLivePusher.startPusher, and the
         * callback fires whether or not the start succeeded.
         */
        void onPushStart(int result);

        void onPushResume();

        void onPushPause();

        void onPushStop();

        void onSnapshot(File file);

        void onPushEvent(int event, Bundle bundle);

        void onNetStatus(Bundle bundle);

        /**
         * CameraPushImpl never calls this one.
         */
        void onActivityRotationObserverChange(boolean screenRotation);
    }
}
