// Stand-in for Tencent LiteAV's push settings (com.tencent.rtmp.TXLivePushConfig): keeps what it is given.
package com.tencent.rtmp;

import android.graphics.Bitmap;

/**
 * Each setter here only stores its value, and only the watermark can be read back; this stub's
 * pusher applies none of them, unlike the SDK, where these settings shape the pushed stream.
 */
public class TXLivePushConfig {
    public static final int ENCODE_VIDEO_SOFTWARE = 0;
    public static final int ENCODE_VIDEO_HARDWARE = 1;

    private Bitmap watermark;
    private float watermarkX;
    private float watermarkY;
    private float watermarkWidth = -1;
    private boolean touchFocus = true;
    private boolean enableZoom;
    private boolean pureAudioPush;
    private boolean audioEarMonitoring;
    private int audioChannels = 1;
    private int audioSampleRate = 48000;
    private int homeOrientation = TXLiveConstants.VIDEO_ANGLE_HOME_DOWN;
    private int hardwareAcceleration = ENCODE_VIDEO_HARDWARE;

    /** x, y and width are fractions of the video size; a width of -1 keeps the image's own size. */
    public void setWatermark(Bitmap image, float x, float y, float width) {
        watermark = image;
        watermarkX = x;
        watermarkY = y;
        watermarkWidth = width;
    }

    public void setTouchFocus(boolean touchFocus) {
        this.touchFocus = touchFocus;
    }

    public void setEnableZoom(boolean enableZoom) {
        this.enableZoom = enableZoom;
    }

    public void enablePureAudioPush(boolean enable) {
        pureAudioPush = enable;
    }

    public void enableAudioEarMonitoring(boolean enable) {
        audioEarMonitoring = enable;
    }

    public void setAudioChannels(int channels) {
        audioChannels = channels;
    }

    public void setAudioSampleRate(int sampleRate) {
        audioSampleRate = sampleRate;
    }

    public void setHomeOrientation(int orientation) {
        homeOrientation = orientation;
    }

    public void setHardwareAcceleration(int mode) {
        hardwareAcceleration = mode;
    }

    public Bitmap getWatermark() {
        return watermark;
    }
}
