/*
 * Drives the setup screen shown inside MainActivity before going live: it shows the room title and
 * cover, lets the anchor pick a cover, choose a share platform, switch camera or open beauty
 * settings, then requests a live room. A picked cover is uploaded by uploadImage, whose returned
 * URL goes into the static mImgUrl and the live_avatar_url preference; init reads that preference
 * back and applyLive sends mImgUrl as the room picture. The chosen share platform is stored in
 * AppUtil, and the radio-button methods keep the buttons and that value in step. onCreate
 * registers with ObserverHelper under key 1 and onDestroy removes it.
 */
package com.rallerel.liveanchor.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.rallerel.imgo.util.AppBaseInfoUtil;
import com.rallerel.imgo.util.PreferencesUtil;
import com.rallerel.liveanchor.activity.LoginActivity;
import com.rallerel.liveanchor.activity.MainActivity;
import com.rallerel.liveanchor.activity.PersonalCenterActivity;
import com.rallerel.liveanchor.activity.VerifiedOneActivity;
import com.rallerel.liveanchor.databinding.FragmentLiveBeforeBinding;
import com.rallerel.liveanchor.http.Requester;
import com.rallerel.liveanchor.http.base.HttpHandler;
import com.rallerel.liveanchor.http.base.HttpUtil;
import com.rallerel.liveanchor.http.req.ApplyLiveReq;
import com.rallerel.liveanchor.http.resp.AnchorDetailResp;
import com.rallerel.liveanchor.http.resp.ApplyLiveResp;
import com.rallerel.liveanchor.http.resp.UploadImageResp;
import com.rallerel.liveanchor.image.ImageLoader;
import com.rallerel.liveanchor.listener.ObserverHelper;
import com.rallerel.liveanchor.listener.ObserverModeListener;
import com.rallerel.liveanchor.model.ShareModel;
import com.rallerel.liveanchor.util.AppUtil;
import com.rallerel.liveanchor.util.StringUtil;
import com.rallerel.liveanchor.util.ToastUtil;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Description:开播配置页面
 */

public class LiveBeforeFragment extends BaseFragment<FragmentLiveBeforeBinding> implements ObserverModeListener {
    /**
     * 上传到服务器的头像接口返回的最终url
     */
    private static String mImgUrl;

    /**
     * mainActivity
     */
    private MainActivity activity;
    /**
     * Only picks the spin direction of the camera icon: false gives 0→360 on the next tap, true
     * gives 360→0, so taps alternate direction.
     */
    private boolean isSwitch;

    /**
     * 主播详情
     */
    private AnchorDetailResp.DataEntity mHostData;
    /**
     * 分享的参数封装对象
     */
    private ShareModel mShareModel;

    /**
     * Reads the optional host data passed by newInstance, where null means no earlier room. The
     * cast to MainActivity requires this fragment to be hosted by MainActivity, or it throws
     * ClassCastException. The key-1 registration made here is removed in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mHostData = bundle.getParcelable("hostData");
        }
        activity = (MainActivity) mActivity;
        ObserverHelper.getInstance().registerObserver(1, this);
        mShareModel = new ShareModel();
        //开播默认选中上次选中的分享平台
        setSharePlatformSelected();
    }

    /**
     * Stores hostData in the arguments under "hostData", so onCreate can read it back after the
     * fragment is recreated; a null hostData is allowed.
     */
    public static LiveBeforeFragment newInstance(AnchorDetailResp.DataEntity hostData) {
        LiveBeforeFragment fragment = new LiveBeforeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("hostData", hostData);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Wires every control on the screen and fills in saved state; widthPixels is captured as final
     * so the avatar-click lambda can use it as the crop size.
     */
    @Override
    public void init(boolean isAllScreenDevice) {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        final int widthPixels = dm.widthPixels;
        String coverTitle = AppBaseInfoUtil.getNickName() + "在直播";
        binding.tvCoverTitle.setText(coverTitle);

        binding.btnBeginLive.setOnClickListener(view -> {
            // An is_cert of 0 sends the anchor to verification instead of going live; toUpdate
            // sets it to 1 so later taps take the else branch.
            if (PreferencesUtil.getInt("is_cert") == 0) {
                //未填真实姓名，去填写
                Intent intent = new Intent(mContext, VerifiedOneActivity.class);
                startActivity(intent);
                ToastUtil.showToastLong("请先进行实名认证~");
            } else {
                // With no platform selected, the room is requested at once; otherwise share info
                // is fetched first and applyLive runs from that callback.
                if (AppUtil.getSelectedSharePlatform() != null) {
                    int type;
                    // The title is trimmed before comparing, so " abc " against a saved roomTitle
                    // "abc" still gives type 1 (title unchanged); any other text, or no host data,
                    // gives type 2.
                    if (mHostData != null
                            && binding.etTitle.getText().toString().trim().equals(mHostData.roomTitle)) {
                        type = 1;
                    } else {
                        type = 2;
                    }
                    mShareModel.getShareInfo(type, data -> {
                        if (data != null) {
                            // applyLive is handed to ShareModel as a callback here rather than
                            // called directly, so the room request depends on ShareModel running
                            // it; a null share payload skips sharing and starts at once.
                            mShareModel.init(activity, data, () -> applyLive());
                            mShareModel.setShareContent(AppUtil.getSelectedSharePlatform());
                        }else{
                            applyLive();
                        }
                    });
                } else {
                   applyLive();
                }
            }
        });

        //选择头像
        binding.ivUserAvatar.setOnClickListener(view -> PictureSelector
                .create(LiveBeforeFragment.this, 21)
                .selectPicture(true, widthPixels, widthPixels, 1, 1));
        binding.tvMine.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, PersonalCenterActivity.class);
            intent.putExtra(PersonalCenterActivity.INTENT_EXTRA_HOST_DATA, mHostData);
            startActivity(intent);

        });
        //退出直播间
        binding.ivColse.setOnClickListener(view -> activity.finish());
        //美颜
        binding.tvBeauty.setOnClickListener(view -> activity.mMainModel.showBeautyAndFilterDialog(mContext));
        //显示头像
        if (mHostData != null && !StringUtil.isEmpty(mHostData.roomPic)) {
            // A room picture from host data wins over the cached upload URL; in that case mImgUrl
            // is not reloaded from preferences and keeps whatever the static field already held.
            ImageLoader.getInstance().displayImage(mHostData.roomPic,
                    binding.ivUserAvatar, new RoundedCornersTransformation(16, 0));
        } else if (!StringUtil.isEmpty(mImgUrl = PreferencesUtil.getString("live_avatar_url", ""))) {
            //本地有图片缓存,显示本地缓存图
            ImageLoader.getInstance().displayImage(mImgUrl, binding.ivUserAvatar,
                    new RoundedCornersTransformation(16, 0));
        }
        if (mHostData != null && mHostData.roomTitle != null) {
            //显示标题
            binding.etTitle.setText(mHostData.roomTitle);
        }

        //切换镜头
        binding.llSwitchCamera.setOnClickListener(view -> {
            if (isSwitch) {
                binding.ivSwitchCamera.startAnimation(getRotateAnimation(360.f, 0.f, 500));
            } else {
                binding.ivSwitchCamera.startAnimation(getRotateAnimation(0.f, 360.f, 500));
            }
            isSwitch = !isSwitch;
            activity.mLivePusher.switchCamera();
        });

        setGbChecked();
    }

    /**
     * 根据设置数据返回一个旋转动画
     */
    public static Animation getRotateAnimation(float fromDegrees, float toDegrees, int durationMillis) {
        // Pivots at 0.5 of the view's own width and height so the icon spins about its centre;
        // setFillAfter keeps the final angle after the animation ends.
        RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(durationMillis);
        rotate.setFillAfter(true);
        return rotate;
    }

    /**
     * 选择分享平台点击事件
     */
    private void setGbChecked() {
        // Every radio button is routed through unSelectedRb, so tapping a platform toggles it
        // instead of using plain radio-group behaviour.
        binding.rbQQ.setOnClickListener(view -> unSelectedRb(SHARE_MEDIA.QQ));
        binding.rbWX.setOnClickListener(view -> unSelectedRb(SHARE_MEDIA.WEIXIN));
        binding.rbWXCircle.setOnClickListener(view -> unSelectedRb(SHARE_MEDIA.WEIXIN_CIRCLE));
        binding.rbQZone.setOnClickListener(view -> unSelectedRb(SHARE_MEDIA.QZONE));
        binding.rbSina.setOnClickListener(view -> unSelectedRb(SHARE_MEDIA.SINA));
    }

    /**
     * 设置选中
     */
    public void setRbChecked(SHARE_MEDIA share_media) {
        // Updates both the button and the stored platform in AppUtil, which the start button and
        // setSharePlatformSelected read later.
        setRbCheckedStatus(share_media, true);
        AppUtil.setSelectedSharePlatform(share_media);
    }

    /**
     * 取消选中
     */
    public void unSelectedRb(SHARE_MEDIA share_media) {
        // Toggle rule: tapping the stored platform clears it, tapping any other replaces it.
        // Example: WEIXIN stored, tap QQ → QQ checked and stored; tap QQ again → unchecked and the
        // stored value becomes null.
        if (AppUtil.getSelectedSharePlatform() != null) {
            if (AppUtil.getSelectedSharePlatform().equals(share_media)) {
                setRbCheckedStatus(share_media, false);
                AppUtil.setSelectedSharePlatform(null);
            } else {
                setRbChecked(share_media);
            }
        } else {
            setRbChecked(share_media);
        }
    }

    /**
     * 设置分享平台选中的状态.
     */
    public void setRbCheckedStatus(SHARE_MEDIA share_media, boolean isChecked) {
        // The group is cleared first so at most one button stays checked; a platform outside these
        // five leaves every button cleared.
        binding.rgShare.clearCheck();
        if (share_media.equals(SHARE_MEDIA.QQ)) {
            binding.rbQQ.setChecked(isChecked);
        } else if (share_media.equals(SHARE_MEDIA.QZONE)) {
            binding.rbQZone.setChecked(isChecked);
        } else if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
            binding.rbWX.setChecked(isChecked);
        } else if (share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
            binding.rbWXCircle.setChecked(isChecked);
        } else if (share_media.equals(SHARE_MEDIA.SINA)) {
            binding.rbSina.setChecked(isChecked);
        }
    }

    /**
     * 判断选中的哪一个.
     */
    private void setSharePlatformSelected() {
        // Restores the stored platform onto the buttons when the fragment is created; null means
        // nothing is checked.
        if (AppUtil.getSelectedSharePlatform() == null) {
            return;
        }
        if (AppUtil.getSelectedSharePlatform().equals(SHARE_MEDIA.QQ)) {
            binding.rbQQ.setChecked(true);
        } else if (AppUtil.getSelectedSharePlatform().equals(SHARE_MEDIA.QZONE)) {
            binding.rbQZone.setChecked(true);
        } else if (AppUtil.getSelectedSharePlatform().equals(SHARE_MEDIA.WEIXIN)) {
            binding.rbWX.setChecked(true);
        } else if (AppUtil.getSelectedSharePlatform().equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
            binding.rbWXCircle.setChecked(true);
        } else if (AppUtil.getSelectedSharePlatform().equals(SHARE_MEDIA.SINA)) {
            binding.rbSina.setChecked(true);
        }
    }

    /**
     * 开始直播
     */
    public void applyLive() {
        final ApplyLiveReq req = new ApplyLiveReq();
        // The raw, untrimmed title is sent, while the share-type check in init compares the
        // trimmed text.
        req.roomTitle = binding.etTitle.getText().toString();
        // roomPic is sent only when an upload URL is known, whether from a finished upload or from
        // the live_avatar_url preference loaded in init; an upload still in flight is not waited
        // for.
        if (!StringUtil.isEmpty(mImgUrl)) {
            req.roomPic = mImgUrl;
        }
        Requester.getApiRequester().applyLive(HttpUtil.objToMap(req, ApplyLiveReq.class)).enqueue(new HttpHandler<ApplyLiveResp>() {
            @Override
            public void onFinish(boolean success, Call<ApplyLiveResp> call, Response<ApplyLiveResp> response) {
                super.onFinish(success, call, response);
                // A null response or body does nothing more here; failures with codes other than
                // 2004 or 3001 also do nothing in this method.
                if (response != null && response.body() != null) {
                    if (success) {
                        // True only when earlier host data exists and the sent title differs from
                        // its roomTitle; with no host data it is always false.
                        AppUtil.isChangedRoomTitle = req.roomTitle != null && mHostData != null
                                && !req.roomTitle.equals(mHostData.roomTitle);
                        activity.dismissLiveBeforeFragment();
                        /**
                         * 第一次开播mHostData==null
                         */
                        if (mHostData == null) {
                            // With no host data the returned data goes to getHostInfo; otherwise
                            // the player UI is shown and streaming starts from the returned
                            // pushUrl.
                            activity.getHostInfo(true, response.body().data);
                        } else {
                            activity.showPlayerUIFragment();
                            activity.startPush(response.body().data.pushUrl);
                        }
                    } else {
                        if (response.body().code == 2004) {
                            //未填真实姓名，去填写.
                            Intent intent = new Intent(mContext, VerifiedOneActivity.class);
                            startActivity(intent);
                        } else if (response.body().code == 3001) {
                            //未登录去登陆.
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                            // The host activity is closed after opening login, so leaving the
                            // login screen does not return to this screen.
                            activity.finish();
                        }
                    }
                }
            }
        });
    }

    /**
     * Request code 21 matches the one given to PictureSelector in init; an absent result intent or
     * picture_result extra leaves the cover unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 21) {
            if (data != null) {
                PictureBean pictureBean = data.getParcelableExtra("picture_result");
                if (pictureBean == null) {
                    return;
                }
                File fileImg;
                // A cropped result loads from its file path. Otherwise the URI is displayed and
                // its content is copied to a cache file for the upload.
                if (pictureBean.isCut()) {
                    //裁剪成功
                    fileImg = new File(pictureBean.getPath());
                    Picasso.with(mContext).load(fileImg).
                            transform(new RoundedCornersTransformation(36, 0)).
                            into(binding.ivUserAvatar);
                } else {
                    binding.ivUserAvatar.setImageURI(pictureBean.getUri());
                    //裁剪取消
                    fileImg = new File(mContext.getCacheDir(), "live_avatar_upload");
                    try (InputStream in = mContext.getContentResolver().openInputStream(pictureBean.getUri());
                         BufferedSink sink = Okio.buffer(Okio.sink(fileImg))) {
                        sink.writeAll(Okio.source(in));
                    } catch (IOException e) {
                        // A failed copy skips the upload, though the image view already shows the
                        // chosen picture.
                        return;
                    }
                }
                //上传
                uploadImage(fileImg);
            }
        }
    }

    /**
     * 上传头像
     */
    private static void uploadImage(File imageFile) {
        // Static so the upload callback can write the static mImgUrl regardless of which fragment
        // instance started it.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);

        // Form fields uuid, ticket and biz go along with the file part; the parts are taken out of
        // the built body because the upload requester accepts a list of parts.
        MultipartBody.Builder mBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("uuid", AppBaseInfoUtil.getUUId())
                .addFormDataPart("ticket", AppBaseInfoUtil.getTicket())
                .addFormDataPart("biz", "16");
        mBuilder.addFormDataPart("file", imageFile.getName(), requestFile);
        MultipartBody mRequestBody = mBuilder.build();
        List<MultipartBody.Part> part = mRequestBody.parts();
        Requester.getUploadImageRequester().uploadImage(part).enqueue(new HttpHandler<UploadImageResp>() {
            @Override
            public void onFinish(boolean success, Call<UploadImageResp> call, Response<UploadImageResp> response) {
                super.onFinish(success, call, response);
                // mImgUrl and the preference change only on a successful reply with data, so a
                // failed upload keeps the previous cover URL.
                if (success && response != null && response.body() != null && response.body().data != null) {
                    mImgUrl = response.body().data.url;
                    PreferencesUtil.putStringAsync("live_avatar_url", mImgUrl);
                }
            }
        });
    }

    /**
     * Pairs with the key-1 registration in onCreate, so ObserverHelper holds no reference to a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterObserver();
    }

    /**
     * Key 1 comes after a successful face check: the anchor is now verified, so 开始直播 goes live.
     */
    @Override
    public void toUpdate(Bundle bundle) {
        // The bundle is ignored; setting is_cert to 1 makes the next start tap skip the
        // verification screen.
        PreferencesUtil.putIntAsync("is_cert", 1);
    }

    /**
     * Public so callers can detach the observer before onDestroy; calling it again from onDestroy
     * is left to ObserverHelper.
     */
    public void unRegisterObserver() {
        ObserverHelper.getInstance().unRegisterObserver(1, this);
    }
}
