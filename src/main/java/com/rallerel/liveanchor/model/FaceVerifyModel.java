/*
 * Runs a face verification in three steps: fetch signed session data from the server, hand it to
 * the WbCloudFaceVerifySdk, and report a passed result back to the server. getSign sends the name
 * and ID number, stores the returned sign data and its user id in fields, and then opens the SDK
 * session. openCloudFaceService reads those fields, so it can only run after a reply with data has
 * arrived. The SDK first logs in and only then starts the verification, and a successful result
 * triggers faceDetectCallBack with the session's face id. A successful report notifies observers,
 * shows a toast and finishes the calling Activity; failures at each step are only logged or
 * toasted.
 */
package com.rallerel.liveanchor.model;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.rallerel.liveanchor.http.Requester;
import com.rallerel.liveanchor.http.base.HttpHandler;
import com.rallerel.liveanchor.http.base.HttpUtil;
import com.rallerel.liveanchor.http.base.response.BaseJsonResp;
import com.rallerel.liveanchor.http.req.FaceDetectCallBackReq;
import com.rallerel.liveanchor.http.req.GetSignReq;
import com.rallerel.liveanchor.http.resp.GetSignResp;
import com.rallerel.liveanchor.listener.ObserverHelper;
import com.rallerel.liveanchor.util.ToastUtil;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.webank.mbank.wehttp2.WeLog;
import com.webank.mbank.wehttp2.WeOkHttp;

import retrofit2.Call;
import retrofit2.Response;

public class FaceVerifyModel{
    private static final String TAG = "FaceVerifyModel";

    private final WeOkHttp myOkHttp = new WeOkHttp();
    private String userId = "";
    private String color = "black";
    /**
     *比对模式
     */
    private String compareType;
    /**
     * Set only on getSign's success path, which is also the only caller of openCloudFaceService,
     * so it is non-null whenever the SDK session is opened.
     */
    private GetSignResp.DataEntity mGetSignResp;
    final String order = "testReflect" + System.currentTimeMillis();

    /**
     * Must run before getSign: it is the only place compareType gets a value, and until then the
     * bundle would carry a null compareType.
     */
    public void init() {
        myOkHttp.config().timeout(20L, 20L, 20L)
                .log(WeLog.Level.BODY);
        compareType = "idCard";
    }

    /**
     * Packs the sign data, user id and mode into the SDK's InputData in the constructor's order,
     * together with the display and capture flags below; the SDK reads them by these bundle keys.
     */
    private void openCloudFaceService(final Activity context, final FaceVerifyStatus.Mode mode) {
        Bundle data = new Bundle();
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                mGetSignResp.openApiFaceId,
                mGetSignResp.orderNo,
                mGetSignResp.appid, "1.0.0",
                mGetSignResp.openApiNonce,
                userId,
                mGetSignResp.openApiSign,
                mode,
                mGetSignResp.license);
        data.putSerializable("inputData", inputData);
        /*是否显示成功页*/
        data.putBoolean("showSuccessPage", true);
        /*是否显示失败页*/
        data.putBoolean("showFailPage", true);
        /*colorMode值：black 表示黑色主题； white表示白色主题*/
        data.putString("colorMode", color);
        /*是否上传识别过程中的视频*/
        data.putBoolean("videoUpload", true);
        /*是否启用闭眼动作*/
        data.putBoolean("enableCloseEyes", true);
        /*是否播放语音*/
        data.putBoolean("playVoice", true);

        data.putString("compareType", compareType);

        /*登录并启动刷脸SDK*/

        WbCloudFaceVerifySdk.getInstance().initSdk(context, data, new WbCloudFaceVeirfyLoginListner() {
            @Override
            public void onLoginSuccess() {
                // Verification starts only from the login success callback, so a failed login
                // never starts a verification.
                WbCloudFaceVerifySdk.getInstance().startWbFaceVeirifySdk(context, (WbFaceVerifyResult result) -> {

                    if (result != null) {
                        // Only a successful result reaches the server report, and the face id it
                        // sends comes from the stored sign data, not from the result.
                        if (result.isSuccess()) {
                            Log.d(TAG, "刷脸成功! liveRate=" + result.getLiveRate() + "; similarity=" + result.getSimilarity());
                            // 刷脸回调接口
                            faceDetectCallBack(context,mGetSignResp.openApiFaceId);

                        } else {
                            // sdk返回error不为空，读取error信息
                            WbFaceError error = result.getError();
                            if (error != null) {
                                Log.d(TAG, "刷脸失败！domain=" + error.getDomain() + " ;code= " + error.getCode() + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());

                                // Compare-server failures additionally log the live rate and
                                // similarity; every failure that carries an error toasts its
                                // description.
                                if (error.getDomain().equals("WBFaceErrorDomainCompareServer")) {
                                    Log.d(TAG, "对比失败，liveRate=" + result.getLiveRate() + "; similarity=" + result.getSimilarity());
                                }
                                ToastUtil.showToastLong("刷脸失败!" + error.getDesc());
                            } else {
                                Log.e(TAG, "sdk返回error为空！");
                            }
                        }
                    } else {
                        Log.e(TAG, "sdk返回结果为空！");
                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {

                Log.i(TAG, "onLoginFailed!");
                //sdk返回error不为空，读取error信息
                if (error != null) {
                    Log.d(TAG, "登录失败！domain=" + error.getDomain() + " ;code= " + error.getCode() + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());
                    // Parameter errors get their own toast text, so bad sign data can be told
                    // apart from other login failures.
                    if (error.getDomain().equals("WBFaceErrorDomainParams")) {
                        ToastUtil.showToastLong("传入参数有误！" + error.getDesc());
                    } else {
                        ToastUtil.showToastLong("登录刷脸sdk失败！" + error.getDesc());
                    }
                } else {
                    Log.e(TAG, "sdk返回error为空！");
                }
            }
        });

    }



    /**
     * Only a successful reply with a non-null body and data continues; anything else ends here,
     * beyond what HttpHandler itself does, and no SDK session is opened.
     */
    public void getSign(final Activity context, String name, String idCardNumber) {
        GetSignReq req = new GetSignReq();
        req.name = name;
        req.id = idCardNumber;
        Requester.getApiRequester()
                .getSign(HttpUtil.objToMap(req, GetSignReq.class))
                .enqueue(new HttpHandler<GetSignResp>() {
                    @Override
                    public void onFinish(boolean success, Call<GetSignResp> call, Response<GetSignResp> response) {
                        super.onFinish(success, call, response);
                        if (success) {
                            if (null == response || null == response.body()|| null == response.body().data)
                            {
                                return;
                            }
                            mGetSignResp = response.body().data;
                            userId = mGetSignResp.openApiUserId ;
                            // This path always opens the SDK in ACT mode.
                            openCloudFaceService(context, FaceVerifyStatus.Mode.ACT);
                        }
                    }
                });
    }

    /**
     * Reports the verified face id to the server; only on success does it notify, toast and close
     * the Activity, so after a failed report the Activity stays open.
     */
    private void faceDetectCallBack(Activity context,String faceId){
        FaceDetectCallBackReq req = new FaceDetectCallBackReq();
        req.faceId = faceId;

        Requester.getApiRequester()
                .faceDetectCallBack(HttpUtil.objToMap(req, FaceDetectCallBackReq.class))
                .enqueue(new HttpHandler<BaseJsonResp>() {
                    @Override
                    public void onFinish(boolean success, Call<BaseJsonResp> call, Response<BaseJsonResp> response) {
                        super.onFinish(success, call, response);
                        if (success) {
                            ToastUtil.showToastLong("刷脸成功");
                            // Notifies through ObserverHelper with code 1 and no bundle, before
                            // the Activity is finished.
                            ObserverHelper.getInstance().notifyObserver(1,null);
                            context.finish();
                        }
                    }
                });
    }

}
