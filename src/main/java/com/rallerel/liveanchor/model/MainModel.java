/*
 * Connects the anchor's beauty and filter controls to the pusher's TXBeautyManager, and also makes
 * two server calls. init takes the beauty manager from the activity's pusher and must run before
 * any setter, since every setter goes through that field; init also starts the global-config
 * fetch. The dialog callback built in showBeautyAndFilterDialog feeds slider and filter choices
 * into the same setters. It also records the last slider type, that slider's value and the chosen
 * filter in fields. Each newly opened dialog receives these, so it reopens in the state the user
 * left it. endLive and getGlobalConfig are independent requests.
 */
package com.rallerel.liveanchor.model;

import android.content.Context;
import android.graphics.Bitmap;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.activity.MainActivity;
import com.rallerel.liveanchor.entity.FilterInfoEntity;
import com.rallerel.liveanchor.http.Requester;
import com.rallerel.liveanchor.http.base.HttpHandler;
import com.rallerel.liveanchor.http.base.HttpUtil;
import com.rallerel.liveanchor.http.req.PlatformReq;
import com.rallerel.liveanchor.http.resp.GetGlobalConfigResp;
import com.rallerel.liveanchor.http.resp.OnlyDataResp;
import com.rallerel.liveanchor.util.GlobalConfigUtil;
import com.rallerel.liveanchor.util.ResourceUtils;
import com.rallerel.liveanchor.widget.dialog.BeautyAndFilterDialog;
import com.tencent.liteav.beauty.TXBeautyManager;

import retrofit2.Call;
import retrofit2.Response;

public class MainModel {
    TXBeautyManager txBeautyManager;
    private MainActivity mActivity;
    /**
     * Slider type last moved in the dialog, one of the BeautyAndFilterDialog BEAUTY_TYPE constants
     * once set and 0 before that; together with seekbarValue it is passed to setCheckedBeautyArg
     * so a reopened dialog selects that slider.
     */
    private int beautyType = 0;
    /** seekbar, 当前值*/
    private int seekbarValue;
    /**
     * Last filter chosen in the dialog, null until one is picked; it is passed to each new dialog
     * as its initial selection.
     */
    private FilterInfoEntity filterInfoEntity;

    /**
     * 初始化
     */
    public void init(MainActivity mainActivity) {
        mActivity = mainActivity;
        // Dereferences mActivity.mLivePusher, so the pusher must already exist when init runs.
        txBeautyManager = mActivity.mLivePusher.getTXLivePusher().getBeautyManager();
        txBeautyManager.setBeautyStyle(0);
        getGlobalConfig();
    }

    /**
     * 设置滤镜效果
     * @param resourceId 滤镜类型
     */
    public void setFilter(int resourceId){
        // An id with no matching drawable yields a null bitmap, and that null goes to the beauty
        // manager; resetFilter relies on this by passing 0.
        txBeautyManager.setFilter(decodeFilterResource(resourceId));
    }

    /**
     * 解析滤镜资源
     * @param filterId 滤镜pos
     * @return 滤镜资源图
     */
    private Bitmap decodeFilterResource(int filterId){
        // 0 means no drawable, and any id outside 1 to 19 matches no case and keeps it, so no
        // decode happens and null is returned; for example 3 selects beauty_filter_baixi and
        // returns its decoded bitmap, while 0 or 20 return null.
        int res = 0;
        switch (filterId) {
            case 1: res = R.drawable.beauty_filter_biaozhun; break;
            case 2: res = R.drawable.beauty_filter_ziran; break;
            case 3: res = R.drawable.beauty_filter_baixi; break;
            case 4: res = R.drawable.beauty_filter_yinghong; break;
            case 5: res = R.drawable.beauty_filter_yunshang; break;
            case 6: res = R.drawable.beauty_filter_chunzhen; break;
            case 7: res = R.drawable.beauty_filter_bailan; break;
            case 8: res = R.drawable.beauty_filter_yuanqi; break;
            case 9: res = R.drawable.beauty_filter_chaotuo; break;
            case 10: res = R.drawable.beauty_filter_xiangfen; break;
            case 11: res = R.drawable.beauty_filter_white; break;
            case 12: res = R.drawable.beauty_filter_langman; break;
            case 13: res = R.drawable.beauty_filter_qingxin; break;
            case 14: res = R.drawable.beauty_filter_weimei; break;
            case 15: res = R.drawable.beauty_filter_fennen; break;
            case 16: res = R.drawable.beauty_filter_huaijiu; break;
            case 17: res = R.drawable.beauty_filter_landiao; break;
            case 18: res = R.drawable.beauty_filter_qingliang; break;
            case 19: res = R.drawable.beauty_filter_rixi; break;
        }
        Bitmap bmp = null;
        if (res != 0) {
            bmp = ResourceUtils.decodeResource(res);
        }
        return bmp;
    }

    /**
     * 美白
     * @param value 美白级别
     */
    public void setWhitenessLevel(int value){
        // The value is forwarded unchanged with no range check here, as in the other level
        // setters, so its range is whatever the dialog and the beauty manager accept.
        txBeautyManager.setWhitenessLevel(value);
    }

    /**
     * 大眼
     * @param value 大眼级别
     */
    public void setEyeScaleLevel(int value){
        txBeautyManager.setEyeScaleLevel(value);
    }

    /**
     * 瘦脸
     * @param value 瘦脸级别
     */
    public void setFaceSlimLevel(int value){
        txBeautyManager.setFaceSlimLevel(value);
    }

    /**
     * 美颜
     * @param value 美颜级别
     */
    public void setBeautyLevel(int value){
        txBeautyManager.setBeautyLevel(value);
    }


    /**
     * 美颜滤镜滑块对话框
     * @param context 上下文
     */
    public void showBeautyAndFilterDialog(Context context){
        // Each slider handler applies the value at once, then records which slider moved and its
        // value; for example onClickWhite(40) sets whiteness to 40 and stores BEAUTY_TYPE_WHITE
        // with 40, so the next dialog opens with that slider checked at 40.
        FilterBeautyCallback callback = new FilterBeautyCallback() {
            @Override
            public void onClickFilter(FilterInfoEntity filterInfoEntity) {
                // Stored before the filter is applied, so the next dialog starts with this filter
                // selected.
                MainModel.this.filterInfoEntity = filterInfoEntity;
                setFilter(filterInfoEntity.filterType);
            }

            @Override
            public void onClickFilterReset() {
                resetFilter();
            }


            @Override
            public void onClickBeautyReset() {
                resetBeauty();
            }

            @Override
            public void onClickBuffing(int progress) {
                setBeautyLevel(progress);
                beautyType = BeautyAndFilterDialog.BEAUTY_TYPE_BUFFING;
                seekbarValue = progress;
            }

            @Override
            public void onClickFaceLift(int progress) {
                setFaceSlimLevel(progress);
                beautyType = BeautyAndFilterDialog.BEAUTY_TYPE_FACELIFT;
                seekbarValue = progress;
            }

            @Override
            public void onClickWhite(int progress) {
                setWhitenessLevel(progress);
                beautyType = BeautyAndFilterDialog.BEAUTY_TYPE_WHITE;
                seekbarValue = progress;
            }

            @Override
            public void onClickBigEye(int progress) {
                setEyeScaleLevel(progress);
                beautyType = BeautyAndFilterDialog.BEAUTY_TYPE_BIGEYE;
                seekbarValue = progress;
            }
        };
        // A new dialog is built on every call, seeded with the remembered filter and slider state.
        BeautyAndFilterDialog beautyAndFilterDialog = new BeautyAndFilterDialog(context, callback, filterInfoEntity);
        beautyAndFilterDialog.setCheckedBeautyArg(beautyType, seekbarValue);
        beautyAndFilterDialog.show();
    }

    /**
     * 恢复美颜默认设置
     */
    public void resetBeauty(){
        // All four levels go to 0 through the same setters; the remembered slider type and value
        // are left as they were.
        int value = 0;
        setBeautyLevel(value);
        setWhitenessLevel(value);
        setFaceSlimLevel(value);
        setEyeScaleLevel(value);
    }

    /** 恢复滤镜默认设置*/
    public void resetFilter(){
        // 0 matches no filter case, so the beauty manager receives a null bitmap.
        setFilter(0);
    }

    /**
     * Ends the live room given by roomId; cb, if given, gets only the success flag with null as
     * its second argument, and nothing from the response body is read.
     */
    public void endLive(String roomId, final ResultCallback cb) {
        PlatformReq req = new PlatformReq();
        req.roomId = roomId;
        Requester.getApiRequester().endLive(HttpUtil.objToMap(req, PlatformReq.class))
                .enqueue(new HttpHandler<OnlyDataResp>() {
                    @Override
                    public void onFinish(boolean isSucceed, Call<OnlyDataResp> call, Response<OnlyDataResp> response) {
                        if (cb != null) {
                            cb.onResult(isSucceed, null);
                        }
                    }
                });
    }

    /** 获取全局配置并保存*/
    public void getGlobalConfig() {
        Requester.getApiRequester().getGlobalConfig()
                .enqueue(new HttpHandler<GetGlobalConfigResp>() {
                    @Override
                    public void onFinish(boolean isSucceed, Call<GetGlobalConfigResp> call, Response<GetGlobalConfigResp> response) {
                        super.onFinish(isSucceed, call, response);
                        // The config is saved only when the body and its data are both present; on
                        // failure or an empty reply GlobalConfigUtil is not called at all.
                        if (response != null && response.body() != null && response.body().data != null) {
                            GlobalConfigUtil.setGlobalConfig(response.body().data);
                        }
                    }
                });
    }
}
