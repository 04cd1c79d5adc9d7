/*
 * Adds the target user's tuuid to PlatformReq's room fields.
 */
package com.rallerel.liveanchor.http.req;

/**
 * 描述：  获取用户信息
 */
public class UserDetailReq extends PlatformReq {

    public String tuuid;

}
