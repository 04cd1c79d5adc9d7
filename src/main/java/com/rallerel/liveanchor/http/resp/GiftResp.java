/*
 * Response listing gifts with name, a string giftId, photo and count; data stays null unless the
 * response fills it.
 */
package com.rallerel.liveanchor.http.resp;

import com.rallerel.liveanchor.http.base.response.BaseJsonResp;

import java.util.List;

public class GiftResp extends BaseJsonResp {
    public List<DataEntity> data;

    public static class DataEntity {

        public String giftName;
        public String giftId;
        public String photo;
        public int giftCount;

    }
}
