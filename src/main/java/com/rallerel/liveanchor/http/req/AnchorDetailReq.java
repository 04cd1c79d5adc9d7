package com.rallerel.liveanchor.http.req;

/**
 * 描述：  主播页面获取信息
 */
public class AnchorDetailReq extends PlatformReq {

}
