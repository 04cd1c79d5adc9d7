/*
 * Wraps one TXLivePusher and one TXLivePushConfig, both created in the constructor. Config-backed
 * setters change the shared config object and send it back to the pusher at once through
 * applyConfig. Mute, mirror, quality, flash and camera switching call the pusher directly. The
 * lifecycle methods call the pusher and then notify the callback synchronously. SDK events and
 * network status arrive through ITXLivePushListener and are forwarded while a callback is set.
 */
package com.rallerel.liveanchor.model.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.nio.charset.StandardCharsets;

/**
 * 基于腾讯云 TXLivePusher 的摄像头推流。配置项修改后立即重新设置给推流器。
 */
public class CameraPushImpl implements CameraPush, ITXLivePushListener {
    /** 水印位置，占视频宽高的比例(左上角) */
    private static final float WATER_MARK_X = 0.03f;
    private static final float WATER_MARK_Y = 0.03f;

    private final TXLivePusher mLivePusher;
    private final TXLivePushConfig mPushConfig;
    private OnLivePusherCallback mCallback;
    private String mPushUrl;
    private Bitmap mWaterMarkBitmap;
    /**
     * The enabled flag and the bitmap are kept separately and combined in applyWaterMark, so the
     * two setters can be called in either order.
     */
    private boolean mWaterMarkEnabled;

    /**
     * @param videoView 预览窗口；预览由调用方通过 getTXLivePusher().startCameraPreview 开启
     */
    public CameraPushImpl(Context context, TXCloudVideoView videoView) {
        mLivePusher = new TXLivePusher(context);
        mPushConfig = new TXLivePushConfig();
        // The config object is registered here and changed in place later. Each change is sent
        // again by applyConfig so the pusher picks it up.
        mLivePusher.setConfig(mPushConfig);
        mLivePusher.setPushListener(this);
    }

    @Override
    public TXLivePusher getTXLivePusher() {
        return mLivePusher;
    }

    @Override
    public void setOnLivePusherCallback(OnLivePusherCallback callback) {
        mCallback = callback;
    }

    @Override
    public void setMute(boolean mute) {
        mLivePusher.setMute(mute);
    }

    @Override
    public void setMirror(boolean mirror) {
        mLivePusher.setMirror(mirror);
    }

    @Override
    public void setWatermark(boolean enable) {
        mWaterMarkEnabled = enable;
        applyWaterMark();
    }

    @Override
    public void setWaterMarkBitmap(Bitmap bitmap) {
        mWaterMarkBitmap = bitmap;
        applyWaterMark();
    }

    private void applyWaterMark() {
        // When the watermark is disabled or no bitmap has been set, null is passed as the bitmap.
        mPushConfig.setWatermark(mWaterMarkEnabled ? mWaterMarkBitmap : null, WATER_MARK_X, WATER_MARK_Y, -1);
        applyConfig();
    }

    @Override
    public void setTouchFocus(boolean touchFocus) {
        mPushConfig.setTouchFocus(touchFocus);
        applyConfig();
    }

    @Override
    public void setEnableZoom(boolean enableZoom) {
        mPushConfig.setEnableZoom(enableZoom);
        applyConfig();
    }

    @Override
    public void enablePureAudioPush(boolean enable) {
        mPushConfig.enablePureAudioPush(enable);
        applyConfig();
    }

    @Override
    public void enableAudioEarMonitoring(boolean enable) {
        mPushConfig.enableAudioEarMonitoring(enable);
        applyConfig();
    }

    /**
     * @param adjustBitrate 是否根据网络自动调整码率
     * @param quality       TXLiveConstants.VIDEO_QUALITY_*，如 6 为实时音视频通话
     */
    @Override
    public void setQuality(boolean adjustBitrate, int quality) {
        // The SDK takes quality first and the bitrate flag second, which is the reverse of this
        // method's parameters.
        mLivePusher.setVideoQuality(quality, adjustBitrate, false);
    }

    @Override
    public void setAudioQuality(int channels, int sampleRate) {
        mPushConfig.setAudioChannels(channels);
        mPushConfig.setAudioSampleRate(sampleRate);
        applyConfig();
    }

    /**
     * @param landscape true 横屏(home 键在右)，false 竖屏(home 键在下)
     */
    @Override
    public void setHomeOrientation(boolean landscape) {
        mPushConfig.setHomeOrientation(landscape ? TXLiveConstants.VIDEO_ANGLE_HOME_RIGHT : TXLiveConstants.VIDEO_ANGLE_HOME_DOWN);
        applyConfig();
    }

    @Override
    public void turnOnFlashLight(boolean enable) {
        mLivePusher.turnOnFlashLight(enable);
    }

    @Override
    public void setHardwareAcceleration(boolean enable) {
        // true selects the hardware encoder and false forces software encoding.
        mPushConfig.setHardwareAcceleration(enable ? TXLivePushConfig.ENCODE_VIDEO_HARDWARE : TXLivePushConfig.ENCODE_VIDEO_SOFTWARE);
        applyConfig();
    }

    private void applyConfig() {
        // The whole config is sent again after each single change, so the pusher sees every field
        // set so far.
        mLivePusher.setConfig(mPushConfig);
    }

    @Override
    public void setURL(String url) {
        // The URL is only stored. Changing it during a push has no effect until the next
        // startPush.
        mPushUrl = url;
    }

    @Override
    public void startPush() {
        // A null URL is passed to the SDK unchanged, and the result code goes to the callback
        // without interpretation.
        int result = mLivePusher.startPusher(mPushUrl);
        if (mCallback != null) {
            mCallback.onPushStart(result);
        }
    }

    @Override
    public void pause() {
        mLivePusher.pausePusher();
        if (mCallback != null) {
            // Like the start, stop and resume notices, this fires right after the pusher call, on
            // the caller's thread.
            mCallback.onPushPause();
        }
    }

    @Override
    public void resume() {
        mLivePusher.resumePusher();
        if (mCallback != null) {
            mCallback.onPushResume();
        }
    }

    @Override
    public void stopPush() {
        mLivePusher.stopPusher();
        if (mCallback != null) {
            mCallback.onPushStop();
        }
    }

    @Override
    public boolean isPushing() {
        return mLivePusher.isPushing();
    }

    @Override
    public void switchCamera() {
        mLivePusher.switchCamera();
    }

    /**
     * 在视频流中发送消息(SEI)
     */
    @Override
    public void sendMessage(String msg) {
        // The message is sent as UTF-8 bytes. A null msg throws NullPointerException here.
        mLivePusher.sendMessageEx(msg.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void destroy() {
        // Preview and push are stopped first, then the listener and callback are cleared so later
        // SDK events are not forwarded.
        mLivePusher.stopCameraPreview(true);
        mLivePusher.stopPusher();
        mLivePusher.setPushListener(null);
        mCallback = null;
    }

    @Override
    public void onPushEvent(int event, Bundle param) {
        if (mCallback != null) {
            // Forwarded only while a callback is set. The event code and bundle pass through
            // unchanged.
            mCallback.onPushEvent(event, param);
        }
    }

    @Override
    public void onNetStatus(Bundle status) {
        if (mCallback != null) {
            mCallback.onNetStatus(status);
        }
    }
}
