package com.rallerel.liveanchor.http.req;

/**
 * 下播时获取直播统计信息
 */
public class TotalLiveStaticsReq extends PlatformReq {

}
