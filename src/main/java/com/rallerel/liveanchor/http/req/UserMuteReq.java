/*
 * Standalone request outside BaseReq carrying ticket, a roomId from getUUId, and target tuuid.
 */
package com.rallerel.liveanchor.http.req;

import com.rallerel.imgo.util.AppBaseInfoUtil;

/**
 * 房管禁言消息
 */
public class UserMuteReq {

    public String ticket = AppBaseInfoUtil.getTicket();
    public String roomId = AppBaseInfoUtil.getUUId();
    public String tuuid;

}
