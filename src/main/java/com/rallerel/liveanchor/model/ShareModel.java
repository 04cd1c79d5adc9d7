/*
 * Loads share content and the list of share platforms from the server, and shares that content as
 * a web link through the Umeng ShareAction. init stores the activity, the share info and the
 * result callback, which setShareContent and the share listener later read, so init must be called
 * before any share method. Each platform method only selects a SHARE_MEDIA value and goes through
 * setShareContent. That method stops with a toast when no share info was stored. The result
 * callback fires once the share ends, whether it succeeded, failed or was cancelled.
 */
package com.rallerel.liveanchor.model;

import android.app.Activity;

import com.rallerel.liveanchor.http.Requester;
import com.rallerel.liveanchor.http.base.HttpHandler;
import com.rallerel.liveanchor.http.base.HttpUtil;
import com.rallerel.liveanchor.http.req.GetShareInfoReq;
import com.rallerel.liveanchor.http.resp.GetSharePlatformResp;
import com.rallerel.liveanchor.http.resp.ShareInfoResp;
import com.rallerel.liveanchor.util.AppUtil;
import com.rallerel.liveanchor.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 分享Model
 */

public class ShareModel {
    public interface GetShareInfoResultCallback {
        void onGetShareInfo(ShareInfoResp.ShareInfo shareInfo);
    }

    public interface GetSharePlatformResultCallback{
        void onGetSharePlatform(List<GetSharePlatformResp.SharePlatform> result);
    }

    /**
     * 分享结果回调
     */
    public interface ShareResultCallback {
        void onShareResult();
    }

    private ShareInfoResp.ShareInfo mShareInfo;
    private Activity activity;
    private ShareResultCallback mShareResultCallback;

    /**
     * cb is called on every outcome without a null check, so it must not be null. On success it
     * gets the server's data; on failure it gets null and the body's msg is shown as a toast; with
     * no body it gets null.
     */
    public void getShareInfo(int type, final GetShareInfoResultCallback cb) {
        GetShareInfoReq req = new GetShareInfoReq();
        req.type = type;
        Requester.getApiRequester().getShareInfo(HttpUtil.objToMap(req, GetShareInfoReq.class))
                .enqueue(new HttpHandler<ShareInfoResp>() {
                    @Override
                    public void onFinish(boolean isSucceed, Call<ShareInfoResp> call, Response<ShareInfoResp> response) {
                        if (response != null && response.body() != null) {
                            if (isSucceed) {
                                cb.onGetShareInfo(response.body().data);
                            } else {
                                cb.onGetShareInfo(null);
                                ToastUtil.showToastShort(response.body().msg);
                            }
                        } else {
                            cb.onGetShareInfo(null);
                        }
                    }
                });
    }

    /**
     * shareInfo may be null; the share methods then refuse through isShareInfo.
     */
    public void init(Activity activity, ShareInfoResp.ShareInfo shareInfo, ShareResultCallback shareResultCallback){
        this.mShareInfo = shareInfo;
        this.activity = activity;
        this.mShareResultCallback = shareResultCallback;
    }

    /**
     * Unlike getShareInfo, cb is called only when the request succeeds with a non-null data list,
     * and is never called otherwise.
     */
    public void getSharePlatform(int type, final GetSharePlatformResultCallback cb){
        GetShareInfoReq req = new GetShareInfoReq();
        req.type = type;
        Requester.getApiRequester().getSharePlatform(HttpUtil.objToMap(req, GetShareInfoReq.class))
                .enqueue(new HttpHandler<GetSharePlatformResp>() {
                    @Override
                    public void onFinish(boolean isSucceed, Call<GetSharePlatformResp> call, Response<GetSharePlatformResp> response) {
                        super.onFinish(isSucceed, call, response);
                        if(response != null && response.body() != null
                                && response.body().data != null && isSucceed){
                            cb.onGetSharePlatform(response.body().data);
                        }
                    }
                });
    }


    public void shareWeibo(){
        setShareContent(SHARE_MEDIA.SINA);
    }

    public void shareCircle() {
        setShareContent(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    public void shareWechat() {
        setShareContent(SHARE_MEDIA.WEIXIN);
    }

    public void shareQzone(){
        setShareContent(SHARE_MEDIA.QZONE);
    }

    public void shareQq(){
        setShareContent(SHARE_MEDIA.QQ);
    }

    /**
     * Start is ignored, while result, error and cancel all end in the same onShareResult call, so
     * the caller cannot tell them apart and needs a non-null callback from init.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {}

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            mShareResultCallback.onShareResult();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            mShareResultCallback.onShareResult();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {mShareResultCallback.onShareResult();}
    };

    public void setShareContent(SHARE_MEDIA platform) {
        if (!isShareInfo()) {
            return;
        }
        AppUtil.setSelectedSharePlatform(null);

        // The link target, title, thumbnail (built from the image field) and description all come
        // from the share info stored by init.
        UMWeb web = new UMWeb(mShareInfo.url);
        web.setTitle(mShareInfo.title);//标题
        UMImage imagelocal = new UMImage(activity, mShareInfo.image);
        web.setThumb(imagelocal);  //缩略图
        web.setDescription(mShareInfo.desc);//描述
        // The end of the share, whatever its outcome, is reported through shareListener.
        new ShareAction(activity)
                .setPlatform(platform)//传入平台
                .withMedia(web)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * @description: 判断是否拿到分享信息
     * @return true已经获取分享信息
     */
    public boolean isShareInfo() {
        // Besides returning false, shows a long toast when nothing is stored, so callers need not
        // warn the user again.
        if (mShareInfo == null) {
            ToastUtil.showToastLong("未获取到分享内容,不能进行分享~");
            return false;
        }
        return true;
    }
}
