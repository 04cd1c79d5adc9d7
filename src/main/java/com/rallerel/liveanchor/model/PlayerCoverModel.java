/*
 * Wraps the server calls for following, unfollowing, praising, sending chat messages, loading
 * gifts and stickers, and reporting sticker positions. Each call turns a request object into a
 * parameter map with HttpUtil.objToMap and enqueues it, and results come back asynchronously
 * through the caller's callback. The follow, praise and message calls report only a success flag
 * through ResultCallback. The gift and sticker calls hand over the response list instead. Sticker
 * positions are the only shared state: a queue keeps one position request in flight at a time and
 * sends the next one when the previous finishes.
 */
package com.rallerel.liveanchor.model;

import com.rallerel.imgo.util.AppBaseInfoUtil;
import com.rallerel.liveanchor.http.Requester;
import com.rallerel.liveanchor.http.base.HttpHandler;
import com.rallerel.liveanchor.http.base.HttpUtil;
import com.rallerel.liveanchor.http.base.response.BaseJsonResp;
import com.rallerel.liveanchor.http.req.ChangeStickerPositionReq;
import com.rallerel.liveanchor.http.req.FollowReq;
import com.rallerel.liveanchor.http.req.PlatformReq;
import com.rallerel.liveanchor.http.req.SendMsgReq;
import com.rallerel.liveanchor.http.resp.GetStickerResp;
import com.rallerel.liveanchor.http.resp.RoomGiftsResp;
import com.rallerel.liveanchor.util.ToastUtil;

import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PlayerCoverModel {
    /**
     * Receives the gift list from getGift; the list is passed on as the response holds it, without
     * a null check.
     */
    public interface GetGiftResultCallback {
        void onGetGift(List<RoomGiftsResp.RoomGift> list);
    }

    public interface GetStickerResultCallback {
        void onGetSticker(List<GetStickerResp.Sticker> list);
    }

    public void doFollow(String roomId, String uuid, final ResultCallback cb) {
        // Following oneself is refused locally: a toast is shown and the method returns before any
        // request is made, so cb is never called in this case.
        if (AppBaseInfoUtil.getUUId().equals(uuid)) {
            ToastUtil.showPlayerToast("无需关注本人");
            return;
        }
        FollowReq req = new FollowReq();
        req.roomId = roomId;
        req.tuuid = uuid;
        Requester.getApiRequester().followAdd(HttpUtil.objToMap(req, FollowReq.class))
                .enqueue(new HttpHandler<BaseJsonResp>() {
                    @Override
                    public void onFinish(boolean isSucceed, Call<BaseJsonResp> call, Response<BaseJsonResp> response) {
                        super.onFinish(isSucceed, call, response);
                        // Only the success flag is forwarded; the response body is not read, and
                        // the same holds for the unfollow, praise and message calls.
                        if (cb != null) {
                            cb.onResult(isSucceed, null);
                        }
                    }
                });
    }

    public void unFollow(String roomId, String uuid, final ResultCallback cb) {
        FollowReq req = new FollowReq();
        req.roomId = roomId;
        req.tuuid = uuid;
        Requester.getApiRequester().followRemove(HttpUtil.objToMap(req, FollowReq.class))
                .enqueue(new HttpHandler<BaseJsonResp>() {
                    @Override
                    public void onFinish(boolean isSucceed, Call<BaseJsonResp> call, Response<BaseJsonResp> response) {
                        super.onFinish(isSucceed, call, response);
                        if (cb != null) {
                            cb.onResult(isSucceed, null);
                        }
                    }
                });
    }

    public void doPraise(String roomId, final ResultCallback cb) {
        PlatformReq req = new PlatformReq();
        req.roomId = roomId;
        Requester.getApiRequester().praise(HttpUtil.objToMap(req, PlatformReq.class))
                .enqueue(new HttpHandler<BaseJsonResp>() {
                    @Override
                    public void onFinish(boolean isSucceed, Call<BaseJsonResp> call, Response<BaseJsonResp> response) {
                        super.onFinish(isSucceed, call, response);
                        if (cb != null) {
                            cb.onResult(isSucceed, null);
                        }
                    }
                });
    }

    public void sendMsg(String msg, String roomId, final ResultCallback cb) {
        SendMsgReq req = new SendMsgReq();
        req.roomId = roomId;
        req.content = msg;
        Requester.getApiRequester().sendMsg(HttpUtil.objToMap(req, SendMsgReq.class))
                .enqueue(new HttpHandler<BaseJsonResp>() {
                    @Override
                    public void onFinish(boolean isSucceed, Call<BaseJsonResp> call, Response<BaseJsonResp> response) {
                        super.onFinish(isSucceed, call, response);
                        if (cb != null) {
                            cb.onResult(isSucceed, null);
                        }
                    }
                });
    }

    public void getGift(final GetGiftResultCallback cb) {
        // No fields of the request are set before it is mapped.
        PlatformReq req = new PlatformReq();
        Requester.getApiRequester().getRoomGifts(HttpUtil.objToMap(req, PlatformReq.class))
                .enqueue(new HttpHandler<RoomGiftsResp>() {
                    @Override
                    public void onSuccess(Call<RoomGiftsResp> call, RoomGiftsResp resp) {
                        if (cb != null) {
                            cb.onGetGift(resp.data);
                        }
                    }
                });
    }

    public void getStickers(final GetStickerResultCallback cb) {
        PlatformReq req = new PlatformReq();
        Requester.getApiRequester().getStickers(HttpUtil.objToMap(req, PlatformReq.class))
                .enqueue(new HttpHandler<GetStickerResp>() {
                    @Override
                    public void onSuccess(Call<GetStickerResp> call, GetStickerResp resp) {
                        if (cb != null) {
                            cb.onGetSticker(resp.data);
                        }
                    }
                });
    }

    private int lastX = 10000;
    private int lastY = 10000;
    /**
     * Pending sticker position requests: the head is the request currently being sent, and later
     * entries wait for it to finish; a non-empty list means a send is in progress.
     */
    private LinkedList<ChangeStickerPositionReq> positionList = new LinkedList<>();

    /**
     * 上报贴纸位置，请求入队列依次发送，重复的坐标不再入队
     */
    public void uploadStickerPosition(int stickerId,final int x,final int y) {
        // Example: the first call, with an empty queue, sends A at once and queues it, giving [A];
        // a different B arriving while A is in flight is only queued, giving [A, B]; when A
        // finishes, the callback removes A and sends B.
        final ChangeStickerPositionReq req = new ChangeStickerPositionReq(stickerId, x, y);
        if (positionList.size() == 0) {
            // The request is sent here and added to the queue just below, where it becomes the
            // head that the completion callback removes.
            doUploadStickerPosition(req);
        } else{
            // A request equal to the last one queued, as judged by ChangeStickerPositionReq.equals,
            // is dropped; an earlier equal one does not count, as a later move came after it.
            // Otherwise it waits at the tail and is sent by the callback chain.
            if(req.equals(positionList.peekLast())){
                return;
            }
        }
        positionList.addLast(req); // 队尾进队列
        lastX = x;
        lastY = y;
    }

    private void doUploadStickerPosition(ChangeStickerPositionReq req){
        Requester.getApiRequester().changeStickerPosition(HttpUtil.objToMap(req, ChangeStickerPositionReq.class))
                .enqueue(new HttpHandler<BaseJsonResp>() {
                    @Override
                    public void onFinish(boolean isSucceed, Call<BaseJsonResp> call, Response<BaseJsonResp> response) {
                        super.onFinish(isSucceed, call, response);
                        // Runs on success and failure alike, so a failed position is not retried:
                        // the finished head is dropped and the next waiting request, if any, is
                        // sent. Once the queue is empty the chain stops, and the next upload is
                        // sent immediately.
                        positionList.pollFirst();
                        ChangeStickerPositionReq newReq = positionList.peekFirst();
                        if(newReq != null){
                            doUploadStickerPosition(newReq);
                        }
                    }
                });
    }
}
