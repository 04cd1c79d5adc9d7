/*
 * Request with an integer type selector and a uuid read at construction.
 */
package com.rallerel.liveanchor.http.req;

import com.rallerel.imgo.util.AppBaseInfoUtil;

public class GetShareInfoReq extends PlatformReq {

    public String uuid = AppBaseInfoUtil.getUUId();

    public int type;
}
