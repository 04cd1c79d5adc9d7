package com.rallerel.liveanchor.http.req;

/**
 * 下播时获取最近一次直播信息
 */
public class GetLatestLiveStaticsReq extends PlatformReq {

}
