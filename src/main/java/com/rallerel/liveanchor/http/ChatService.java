/*
 * Fetches MQTT connection info from provider/v1/token. The caller's map supplies parameters such
 * as appId and timestamp. Requester binds this interface to BASE_MQTT_URL.
 */
package com.rallerel.liveanchor.http;

import com.rallerel.liveanchor.http.resp.GetMqttInfoResp;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ChatService {

    /**
     * 获取MQTT地址
     * @param appId  appid
     * @param timestamp 时间戳
     */
    @GET("provider/v1/token")
    Call<GetMqttInfoResp> getMqttInfo(@QueryMap Map<String, String> params);

}
