/*
 * Response listing the room's gifts; data starts as an empty list. RoomGift.copy returns a new
 * entry with the same field values, so setting a field on the copy leaves the original unchanged.
 */
package com.rallerel.liveanchor.http.resp;

import com.rallerel.liveanchor.http.base.response.BaseJsonResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：  房间礼物请求返回类
 */
public class RoomGiftsResp extends BaseJsonResp {

    public List<RoomGift> data = new ArrayList<>();

    public static class RoomGift {
        public int animType;
        public int creditPrice;

        public String giftName;
        public int giftRank;
        public int giftStatus;
        public int giftType;
        public int hots;
        public int id;
        public String photo;
        public int price;
        public int sendShow;


        /**
         * Assigns each of the eleven fields; giftName and photo share their String objects, which
         * are immutable. A field added to RoomGift must be added here too, or copies carry its
         * default value.
         */
        public RoomGift copy() {
            RoomGift resp = new RoomGift();
            resp.id = this.id;
            resp.giftType = this.giftType;
            resp.price = this.price;
            resp.creditPrice = this.creditPrice;
            resp.hots = this.hots;
            resp.giftName = this.giftName;
            resp.photo = this.photo;
            resp.sendShow = this.sendShow;
            resp.giftRank = this.giftRank;
            resp.animType = this.animType;
            resp.giftStatus = this.giftStatus;
            return resp;
        }
    }
}
