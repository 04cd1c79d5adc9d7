/*
 * Response for one page of online viewers: data holds total, pageNum and pageSize together with
 * that page's onlineViews entries.
 */
package com.rallerel.liveanchor.http.resp;

import com.rallerel.liveanchor.http.base.response.BaseJsonResp;

import java.util.List;

/**
 * 在线观众列表
 */
public class OnlineUsersResp extends BaseJsonResp {

    public OnlineUsers data;

    public static class OnlineUsers {
        public int total;
        public int pageNum;
        public int pageSize;
        public List<OnlineViewsEntity> onlineViews;


        /**
         * One viewer entry with profile fields, a followed flag, and isvip and vipLevel as ints.
         */
        public static class OnlineViewsEntity {

            public String photo;
            public int isvip;
            public String uuid;
            public String cornerIcon;
            public String nickName;
            public boolean followed;
            public String uid;
            public String cornerName;
            public int vipLevel;
        }
    }
}
