/*
 * Live-application request with room title, cover picture and a ticket read at construction.
 */
package com.rallerel.liveanchor.http.req;

import com.rallerel.imgo.util.AppBaseInfoUtil;

public class ApplyLiveReq extends PlatformReq {

    public String roomTitle, roomPic;

    public String ticket = AppBaseInfoUtil.getTicket();

}
