/*
 * Response bean for user details: data maps the user's profile, such as nickname, identifiers,
 * photo, follow state, feed, follow and fan counts, and vip fields.
 */
package com.rallerel.liveanchor.http.resp;

import com.rallerel.liveanchor.http.base.response.BaseJsonResp;

/**
 * 获取用户详情返回bean
 */
public class UserDetailResp extends BaseJsonResp {

    public UserDetail data;

    public static class UserDetail {
        public String nickName;
        public String uuid;
        public String photo;
        public boolean followed;
        public int feedNum;
        public int followCount;
        public int fansCount;
        public int accountType;
        public int fantuanCount;
        public int isvip;
        public String cornerName;
        public String cornerIcon;
        public int vipLevel;
        public String uid;
    }
}
