/*
 * Base for room-scoped requests: adds platform fixed to "live" and sets roomId from getUUId after
 * BaseReq's fields are filled.
 */
package com.rallerel.liveanchor.http.req;

import com.rallerel.imgo.util.AppBaseInfoUtil;
import com.rallerel.liveanchor.http.base.response.BaseReq;

public class PlatformReq extends BaseReq {

    public String roomId;

    public String platform = "live";

    public PlatformReq() {
        super();
        this.roomId = AppBaseInfoUtil.getUUId();

    }

}
