/*
 * Hosts the anchor's live camera screen. With no stored UUID it redirects to LoginActivity.
 * Otherwise, once camera, audio and storage permissions are held, it registers as observer 2,
 * creates and configures the camera pusher with its preview, and fetches the anchor's details. The
 * details callback builds an ID watermark and shows either the pre-live fragment or, when asked to
 * start, the player UI fragment, and begins pushing to the given URL. Lifecycle callbacks stop and
 * restart the preview and pause or resume pushing, and while pushing a timestamp message is sent
 * once a second.
 */
package com.rallerel.liveanchor.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.rallerel.imgo.util.AppBaseInfoUtil;
import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.databinding.ActivityMainBinding;
import com.rallerel.liveanchor.fragment.LiveBeforeFragment;
import com.rallerel.liveanchor.fragment.PlayerUIFragment;
import com.rallerel.liveanchor.http.Requester;
import com.rallerel.liveanchor.http.base.HttpHandler;
import com.rallerel.liveanchor.http.base.HttpUtil;
import com.rallerel.liveanchor.http.req.AnchorDetailReq;
import com.rallerel.liveanchor.http.resp.AnchorDetailResp;
import com.rallerel.liveanchor.http.resp.ApplyLiveResp;
import com.rallerel.liveanchor.listener.ObserverHelper;
import com.rallerel.liveanchor.listener.ObserverModeListener;
import com.rallerel.liveanchor.model.MainModel;
import com.rallerel.liveanchor.model.player.CameraPush;
import com.rallerel.liveanchor.model.player.CameraPushImpl;
import com.rallerel.liveanchor.util.DateUtil;
import com.rallerel.liveanchor.util.StringUtil;
import com.rallerel.liveanchor.util.WaterMarkUtil;

import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements CameraPush.OnLivePusherCallback, ObserverModeListener {

    public CameraPushImpl mLivePusher;
    public MainModel mMainModel;

    /**
     * Requested together under request code 1; setup continues only when all four are held.
     */
    private final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private AnchorDetailResp.DataEntity mHostData;
    /**
     * Set in onPause after the preview is stopped and never cleared, so after the first pause
     * every onResume restarts the preview.
     */
    private boolean shouldResumeCameraPreview; // 此参数判断是否切到后台需要重开摄像头
    private PlayerUIFragment mPlayerUIFragment;
    private LiveBeforeFragment mLiveBeforeFragment;
    /**
     * True while the player UI fragment is shown; onKeyDown uses it to send the back key to
     * observer 3 instead of closing the screen.
     */
    private boolean isPushing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTranslucentForImageViewInFragment(true);
        super.onCreate(savedInstanceState);
        // Keeps the display awake for the whole time this screen is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Without a stored UUID the user is sent to login and this activity finishes before any
        // pusher or observer is set up, which is why later lifecycle methods check mLivePusher for
        // null.
        if (StringUtil.isEmpty(AppBaseInfoUtil.getUUId())) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        getPermission();
    }

    // 用户切回到本页面时重新打开摄像头
    @Override
    public void onResume() {
        super.onResume();
        // mLivePusher stays null until permissions are granted and initPlayer runs.
        if (mLivePusher != null) {
            if (shouldResumeCameraPreview) {
                mLivePusher.getTXLivePusher().startCameraPreview(binding.videoView);
            }
            // 如果正在推流，需要重启推流
            if (mLivePusher.isPushing()) {
                mLivePusher.resume();
            }
        }
    }

    // home 退出本页面时需要关闭摄像头预览
    @Override
    protected void onPause() {
        super.onPause();
        if (mLivePusher != null) {
            mLivePusher.getTXLivePusher().stopCameraPreview(true);
            shouldResumeCameraPreview = true;

            // Only an active push is paused; a preview-only session just loses its preview.
            if (mLivePusher.isPushing()) {
                mLivePusher.pause();
            }
        }
    }


    // 销毁时关闭推流
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing this ends the one-second sendMessage loop at its next tick.
        startSendMsg = false;
        if (mLivePusher != null) {
            if (mLivePusher.isPushing()) {
                Log.d("MainActivity", "结束直播的逻辑");
                mLivePusher.stopPush();
                // The end-of-live report is sent only if the pusher was still pushing. Without host
                // data the room is the user's own, as PlatformReq defaults it.
                mMainModel.endLive(mHostData == null ? AppBaseInfoUtil.getUUId() : mHostData.uid, null);
            }
            // The pusher is destroyed whether or not it was pushing.
            mLivePusher.destroy();
        }
        unRegisterObserver();
    }

    // 检查摄像头录音等权限，已有则直接继续，否则申请
    private void getPermission() {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            doAfterGetPermission();
        } else {
            EasyPermissions.requestPermissions(this, "需要获取权限", 1, permissions);
        }
    }

    private void doAfterGetPermission() {
        // Registered under key 2, matching unRegisterObserver; the toUpdate callback finishes the
        // activity.
        ObserverHelper.getInstance().registerObserver(2, this);
        // Called with startPlay false, so the response leads to the pre-live fragment; initPlayer
        // runs straight after enqueuing, without waiting for the response.
        getHostInfo(false, null);
        initPlayer();
    }

    public void initPlayer() {
        mLivePusher = new CameraPushImpl(this, binding.videoView);
        mLivePusher.setMute(false);
        // 画面镜像设置
        mLivePusher.setMirror(true);
        mLivePusher.setWatermark(true);
        mLivePusher.setTouchFocus(true);
        mLivePusher.setEnableZoom(false);
        // 纯音频推流
        mLivePusher.enablePureAudioPush(false);
        //耳返设置
        mLivePusher.enableAudioEarMonitoring(false);
        //视频质量 参考 腾讯云
        mLivePusher.setQuality(true, 6);
        //音频质量 参考 腾讯云
        mLivePusher.setAudioQuality(1, 48000);
        // home键方向设置
        mLivePusher.setHomeOrientation(false);
        //闪光灯设置
        mLivePusher.turnOnFlashLight(false);
        //开启硬件加速
        mLivePusher.setHardwareAcceleration(true);
        //直播回调
        mLivePusher.setOnLivePusherCallback(this);
        //设置预览窗口
        mLivePusher.getTXLivePusher().startCameraPreview(binding.videoView);

        // onDestroy uses this model for endLive, so it exists only once initPlayer has run.
        mMainModel = new MainModel();
        mMainModel.init(this);
    }

    /**
     * The URL is set before the push starts. The message loop then begins, with the first
     * timestamp sent after 1000 ms and each send scheduling the next.
     */
    public void startPush(String url) {
        mLivePusher.setURL(url);
        mLivePusher.startPush();
        startSendMsg = true;
        new Handler().postDelayed(this::sendMessage,1000);
    }

    private boolean startSendMsg  ;
    /**
     * While startSendMsg is true, sends the current date-time and reposts itself every 1000 ms: a
     * push started at t=0 sends at 1s, 2s, 3s and so on until onDestroy clears the flag.
     */
    public void sendMessage() {
        if (startSendMsg) {
            mLivePusher.sendMessage(DateUtil.getNormalDateTime());
            new Handler().postDelayed(this::sendMessage,1000);
        }

    }

    // 获取主播详情并 启动播放器
    public void getHostInfo(boolean startPlay, ApplyLiveResp.DataEntity data) {
        // An empty AnchorDetailReq is turned into a query map. The fragment is chosen from
        // startPlay even when the request fails, and in that case mHostData keeps its earlier
        // value (null on first load) and is passed on as is.
        Requester.getApiRequester().getAnchorDetail(HttpUtil.objToMap(new AnchorDetailReq(), AnchorDetailReq.class))
                .enqueue(new HttpHandler<AnchorDetailResp>() {
                    @Override
                    public void onFinish(boolean success, Call<AnchorDetailResp> call, Response<AnchorDetailResp> response) {
                        if (success && response != null && response.body() != null) {
                            mHostData = response.body().data;
                            setWaterMarkBitmap(mHostData.id);
                        }
                        if (startPlay) {
                            showPlayerUIFragment();
                            // Pushing starts only when apply-live data is given; without it the
                            // player UI shows with no push.
                            if (data != null) {
                                startPush(data.pushUrl);
                            }
                        } else {
                            showLiveBeforeFragment();
                        }
                    }
                });
    }

    /**
     * Inflates the watermark layout, writes the host ID into its label, renders it to a bitmap and
     * applies that bitmap to the pusher with the watermark switched on.
     */
    private void setWaterMarkBitmap(int hostId) {
        View waterMarkView = LayoutInflater.from(this).inflate(R.layout.layout_water_mark_client, null, false);
        TextView tvId = waterMarkView.findViewById(R.id.tvId);
        tvId.setText("芒果ID: " + hostId);
        Bitmap bitmap = WaterMarkUtil.loadBitmapFromView(this, waterMarkView);
        mLivePusher.setWaterMarkBitmap(bitmap);
        mLivePusher.setWatermark(true);
    }

    //获取权限结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1, the one used by getPermission, is handled.
        if (requestCode == 1) {
            // Setup continues only when every requested permission is granted.
            if (grantResults.length > 0
                    && EasyPermissions.hasPermissions(this, permissions)) {
                doAfterGetPermission();
            } else {
                // On refusal the result goes to EasyPermissions and a toast is shown; setup is not
                // retried, so the screen stays without a pusher.
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                Toast.makeText(this, "You denied the permission", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // 直播回调
    @Override
    public void onPushStart(int result) {

    }

    @Override
    public void onPushResume() {

    }

    @Override
    public void onPushPause() {

    }

    @Override
    public void onPushStop() {

    }

    @Override
    public void onSnapshot(File file) {

    }

    @Override
    public void onPushEvent(int event, Bundle bundle) {
        Log.d("eventaa","event:" + event) ;
    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }

    @Override
    public void onActivityRotationObserverChange(boolean screenRotation) {

    }

    /**
     * Removes any earlier player fragment, then replaces the container content, which also takes
     * the pre-live fragment out; commitAllowingStateLoss lets this run from the network callback
     * even after state has been saved.
     */
    public void showPlayerUIFragment() {
        isPushing = true;
        dismissPlayerUIFragment();
        mPlayerUIFragment = PlayerUIFragment.newInstance(mHostData);
        getSupportFragmentManager().beginTransaction().replace(binding.flMain.getId(), mPlayerUIFragment).commitAllowingStateLoss();
    }

    public void dismissPlayerUIFragment() {
        if (mPlayerUIFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(mPlayerUIFragment).commitAllowingStateLoss();
            mPlayerUIFragment = null;
        }
    }

    /**
     * Mirror of showPlayerUIFragment for the pre-live state, clearing isPushing so the back key
     * closes the screen normally.
     */
    public void showLiveBeforeFragment() {
        isPushing = false;
        dismissLiveBeforeFragment();
        mLiveBeforeFragment = LiveBeforeFragment.newInstance(mHostData);
        getSupportFragmentManager().beginTransaction().replace(binding.flMain.getId(), mLiveBeforeFragment).commitAllowingStateLoss();
    }

    public void dismissLiveBeforeFragment() {
        if (mLiveBeforeFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(mLiveBeforeFragment).commitAllowingStateLoss();
            mLiveBeforeFragment = null;
        }
    }

    public void unRegisterObserver() {
        ObserverHelper.getInstance().unRegisterObserver(2, this);
    }

    @Override
    public void toUpdate(Bundle what) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While live, back only notifies observer 3 and skips super, so the activity does not
        // close here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPushing) {
                ObserverHelper.getInstance().notifyObserver(3, null);
            } else {
                return super.onKeyDown(keyCode, event);
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected boolean isDisablePendingTransition() {
        return true;
    }
}
