/*
 * Declares the Retrofit endpoints of the live-streaming backend. Login and verification-code calls
 * POST JSON request bodies, and image upload POSTs multipart parts. Most other calls are GETs
 * whose whole query string comes from a map the caller builds. Each method returns a Retrofit Call
 * typed to its response class; nothing is sent until the caller runs execute() or enqueue().
 * Requester binds this interface to BASE_API_URL, and binds a separate instance to
 * BASE_UPLOAD_IMAGE_URL for uploads. When a response type extends BaseJsonResp, the call can be
 * enqueued with an HttpHandler subclass to get its code check and toast.
 */
package com.rallerel.liveanchor.http;

import com.rallerel.liveanchor.http.base.response.BaseJsonResp;
import com.rallerel.liveanchor.http.req.MobileLoginReq;
import com.rallerel.liveanchor.http.req.PasswordLoginReq;
import com.rallerel.liveanchor.http.req.VerifyCodeReq;
import com.rallerel.liveanchor.http.resp.AnchorDetailResp;
import com.rallerel.liveanchor.http.resp.ApplyLiveResp;
import com.rallerel.liveanchor.http.resp.GetBlackListResp;
import com.rallerel.liveanchor.http.resp.GetForbiddenListResp;
import com.rallerel.liveanchor.http.resp.GetGlobalConfigResp;
import com.rallerel.liveanchor.http.resp.GetLatestLiveStaticsResp;
import com.rallerel.liveanchor.http.resp.GetMsgHistoryResp;
import com.rallerel.liveanchor.http.resp.GetReportTypeResp;
import com.rallerel.liveanchor.http.resp.GetSharePlatformResp;
import com.rallerel.liveanchor.http.resp.GetSignResp;
import com.rallerel.liveanchor.http.resp.GetStickerResp;
import com.rallerel.liveanchor.http.resp.GiftResp;
import com.rallerel.liveanchor.http.resp.MobileLoginResp;
import com.rallerel.liveanchor.http.resp.OnlineUsersResp;
import com.rallerel.liveanchor.http.resp.OnlyDataResp;
import com.rallerel.liveanchor.http.resp.RoomGiftsResp;
import com.rallerel.liveanchor.http.resp.ShareInfoResp;
import com.rallerel.liveanchor.http.resp.TotalLiveStaticsResp;
import com.rallerel.liveanchor.http.resp.UploadImageResp;
import com.rallerel.liveanchor.http.resp.UserDetailResp;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * 获取短信验证码
     */
    @POST("auth/getVerifCode")
    Call<BaseJsonResp> getVerifyCode(@Body VerifyCodeReq req);

    /**
     * 手机验证码登录
     */
    @POST("user/mobileLogin")
    Call<MobileLoginResp> mobileLogin(@Body MobileLoginReq req);

    /**
     * 手机号，密码登录
     */
    @POST("user/login")
    Call<MobileLoginResp> passwordLogin(@Body PasswordLoginReq req);

    /**
     * 获取申请直播间信息
     */
    @GET("applyLive")
    Call<ApplyLiveResp> applyLive(@QueryMap Map<String, String> params);

    /**
     * 上传图片
     */
    @Multipart
    @POST("upload/v2/image")
    Call<UploadImageResp> uploadImage(@Part List<MultipartBody.Part> requestBodyMap);

    /**
     * 开启直播
     * @param params cid, weburl, token, txt. 后五个走链接后缀
     */
    @GET("start")
    Call<OnlyDataResp> startLive(@QueryMap Map<String, String> params);

    /**
     * 获取配置信息
     */
    @GET("getGlobalConfig")
    Call<GetGlobalConfigResp> getGlobalConfig();

    /**
     * 关闭直播间
     * @param _id 直播id。未开播使用渡鸦创建的直播间用作标识直播间的id，开播后使用start接口返回的shutdown接口的id
     */
    @GET("shutdown")
    Call<OnlyDataResp> endLive(@QueryMap Map<String, String> params);

    /**
     * 获取历史聊天记录
     * @param directId 直播id。未开播使用渡鸦创建的直播间用作标识直播间的id，开播后使用start接口返回的shutdown接口的id
     */
    @GET("getHistory")
    Call<GetMsgHistoryResp> getMsgHistory(@QueryMap Map<String, String> params);

    /**
     * 获取直播间在线用户列表
     * @param directId 直播id。未开播使用渡鸦创建的直播间用作标识直播间的id，开播后使用start接口返回的shutdown接口的id
     */
    @GET("getOnlineViews")
    Call<OnlineUsersResp> getOnlineViews(@QueryMap Map<String, String> params);

    /**
     * 获取主播详情
     * @param streamer 主播的uid
     */
    @GET("streamer/detail")
    Call<AnchorDetailResp> getAnchorDetail(@QueryMap Map<String, String> params);

    /**
     * 获取用户详情
     * @param viewer
     */
    @GET("getViewerDetail")
    Call<UserDetailResp> getViewerDetail(@QueryMap Map<String, String> params);

    /**
     * 发表评论
     * @param directId 直播id。未开播使用渡鸦创建的直播间用作标识直播间的id，开播后使用start接口返回的shutdown接口的id
     * @param content 评论的内容
     */
    @GET("sendMsg")
    Call<BaseJsonResp> sendMsg(@QueryMap Map<String, String> params);

    /**
     * 踢人
     * @param roomId 房间ID
     * @param viewer 被踢的主播浮标
     */
    @GET("addBlack")
    Call<BaseJsonResp> userBlack(@QueryMap Map<String, String> params);

    /**
     * 查询被踢的总人数
     */
    @GET("getBanList")
    Call<GetBlackListResp> getBlackList(@QueryMap Map<String, String> params);

    /**
     * 取消踢人
     * @param roomId 房间ID
     * @param viewer 被踢的主播浮标
     */
    @GET("removeBlack")
    Call<BaseJsonResp> cancelUserBlack(@QueryMap Map<String, String> params);

    /**
     * 禁言
     * @param roomId 房间ID
     * @param viewer 需要禁言的主播浮标
     */
    @GET("addMute")
    Call<BaseJsonResp> userMute(@QueryMap Map<String, String> params);

    /**
     * 查询禁言总数
     */
    @GET("getForbiddenList")
    Call<GetForbiddenListResp> getForbiddenList(@QueryMap Map<String, String> params);

    /**
     * 取消禁言
     * @param roomId 房间ID
     * @param viewer 禁言的主播浮标
     */
    @GET("removeMute")
    Call<BaseJsonResp> cancelUserMute(@QueryMap Map<String, String> params);

    /**
     * 点赞
     * @param directId
     */
    @GET("upAdd")
    Call<BaseJsonResp> praise(@QueryMap Map<String, String> params);

    /**
     * 人脸检测校验短信
     */
    @GET("captcha")
    Call<BaseJsonResp> getFaceCaptcha(@QueryMap Map<String, String> params);

    /**
     * 人脸检测回调
     * @param directId streamer
     */
    @GET("faceDetectCallBack")
    Call<BaseJsonResp> faceDetectCallBack(@QueryMap Map<String, String> params);

    /**
     * 校验验证码
     * @param mobile streamer
     */
    @GET("captchaVerify")
    Call<BaseJsonResp> captchaVerify(@QueryMap Map<String, String> params);

    /**
     * 获取人脸签名串
     * @param streamer streamer
     * @param token token
     */
    @GET("getFaceApiSign")
    Call<GetSignResp> getSign(@QueryMap Map<String, String> params);

    /**
     * 获取当前分享的信息
     */
    @GET("getShareInfo")
    Call<ShareInfoResp> getShareInfo(@QueryMap Map<String, String> params);

    /**
     * 获取分享平台
     */
    @GET("getSharePlatform")
    Call<GetSharePlatformResp> getSharePlatform(@QueryMap Map<String, String> params);

    /**
     * 获取举报类型
     */
    @GET("getReportType")
    Call<GetReportTypeResp> getReportType(@QueryMap Map<String, String> params);

    /**
     * 获取直播总统计数据
     */
    @GET("getTotalLiveStatics")
    Call<TotalLiveStaticsResp> getTotalLiveStatics(@QueryMap Map<String, String> params);

    /**
     * 获取礼物收益统计
     */
    @GET("getProfit")
    Call<GiftResp> getGiftList(@QueryMap Map<String, String> params);

    /**
     * 获取最近(上一次)直播状况
     */
    @GET("getLatestLiveStatics")
    Call<GetLatestLiveStaticsResp> getLatestLiveStatics(@QueryMap Map<String, String> params);

    /**
     * 关注
     * @param uuid streamer uuid
     */
    @GET("followAdd")
    Call<BaseJsonResp> followAdd(@QueryMap Map<String, String> params);

    /**
     * 取消关注
     * @param uuid streamer uuid
     */
    @GET("followRemove")
    Call<BaseJsonResp> followRemove(@QueryMap Map<String, String> params);

    /**
     * 举报
          directId       null
          streamer       null
          viewer         null
          type
          content
     * */
    @GET("report")
    Call<BaseJsonResp> report(@QueryMap Map<String, String> params);

    /**
     * 获取房间贴纸
     */
    @GET("getRoomPaste")
    Call<GetStickerResp> getStickers(@QueryMap Map<String, String> params);

    /**
     * 获取房间礼物
     */
    @GET("getRoomGifts")
    Call<RoomGiftsResp> getRoomGifts(@QueryMap Map<String, String> params);

    /**
     * 修改贴纸位置
     * @param id 主播ID
     */
    @GET("changePaste")
    Call<BaseJsonResp> changeStickerPosition(@QueryMap Map<String, String> params);


}
