// Stand-in for Tencent LiteAV's camera pusher (com.tencent.rtmp.TXLivePusher). No camera or encoder
// runs: it keeps its state (preview view, push URL, paused, mute, mirror, camera, flash, quality,
// config, last in-stream message) and reports start, pause, resume and stop to its listener, posted
// to the main looper like the SDK's events. The getters after isPushing() let tests read the state.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private TXLivePushConfig config = new TXLivePushConfig();
    private ITXLivePushListener listener;
    private TXCloudVideoView previewView;
    private String pushUrl;
    private boolean paused;
    private boolean mute;
    private boolean mirror;
    private boolean frontCamera = true;
    private boolean flashOn;
    private int videoQuality;
    private byte[] lastMessage;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public TXLivePushConfig getConfig() {
        return config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        previewView = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        previewView = null;
        flashOn = false;
    }

    /** Returns 0 when pushing starts, -1 for an empty URL, -2 for a URL that is not rtmp://. */
    public int startPusher(String url) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        if (!url.startsWith("rtmp://")) {
            return -2;
        }
        pushUrl = url;
        paused = false;
        report(TXLiveConstants.PUSH_EVT_PUSH_BEGIN, "已经与服务器握手完毕,开始推流");
        return 0;
    }

    public void stopPusher() {
        if (pushUrl == null) {
            return;
        }
        pushUrl = null;
        paused = false;
        report(TXLiveConstants.PUSH_EVT_PUSH_STOP, "推流已停止");
    }

    public void pausePusher() {
        if (pushUrl == null || paused) {
            return;
        }
        paused = true;
        report(TXLiveConstants.PUSH_EVT_PUSH_PAUSE, "推流已暂停");
    }

    public void resumePusher() {
        if (pushUrl == null || !paused) {
            return;
        }
        paused = false;
        report(TXLiveConstants.PUSH_EVT_PUSH_RESUME, "推流已恢复");
    }

    public boolean isPushing() {
        return pushUrl != null;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
        flashOn = false;
    }

    /** The front camera has no flash, so turning it on there fails. */
    public boolean turnOnFlashLight(boolean enable) {
        if (enable && frontCamera) {
            return false;
        }
        flashOn = enable;
        return true;
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
        videoQuality = quality;
    }

    /** Sends a message inside the stream; only possible while pushing. */
    public boolean sendMessageEx(byte[] msg) {
        if (pushUrl == null) {
            return false;
        }
        lastMessage = msg;
        return true;
    }

    public TXCloudVideoView getPreviewView() {
        return previewView;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isMute() {
        return mute;
    }

    public boolean isMirror() {
        return mirror;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public boolean isFlashOn() {
        return flashOn;
    }

    public byte[] getLastMessage() {
        return lastMessage;
    }

    private void report(final int event, String description) {
        final Bundle param = new Bundle();
        param.putString(TXLiveConstants.EVT_DESCRIPTION, description);
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onPushEvent(event, param);
            }
        });
    }
}
