/*
 * Request with fixed flag, src and zip values, and key and uuid both taken from getUUId at
 * construction.
 */
package com.rallerel.liveanchor.http.req;

import com.rallerel.imgo.util.AppBaseInfoUtil;

public class GetMqttInfoReq extends PlatformReq {

    public String key = AppBaseInfoUtil.getUUId();
    public String flag = "live";
    public String zip = "2";
    public String uuid = AppBaseInfoUtil.getUUId();
    public String src = "live";

}
