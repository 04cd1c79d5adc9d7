/*
 * Login response: data carries profile fields (nickname, photo, sex, birthday, iscert) and the
 * identity strings ticket, token, uid and uuid; only iscert is an int.
 */
package com.rallerel.liveanchor.http.resp;

import com.rallerel.liveanchor.http.base.response.BaseJsonResp;

public class MobileLoginResp extends BaseJsonResp {
    public DataEntity data;

    public static class DataEntity {
        public String birthday;
        public int iscert;
        public String loginaccount;
        public String nickname;
        public String photo;
        public String sex;
        public String ticket;
        public String token;
        public String uid;
        public String uuid;
    }
}
