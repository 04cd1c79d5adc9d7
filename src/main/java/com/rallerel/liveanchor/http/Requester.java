/*
 * Static shortcuts that pair each service interface with its base URL and build it through
 * HttpRequester's body-logging JSON path. Every call builds a new Retrofit instance, while the
 * OkHttpClient underneath is shared.
 */
package com.rallerel.liveanchor.http;

import com.rallerel.liveanchor.http.base.HttpRequester;

public class Requester {

    public static GetService getRequester() {
        return HttpRequester.getJsonRequester(Urls.BASE_API_URL, GetService.class);
    }

    public static ApiService getApiRequester() {
        return HttpRequester.getJsonRequester(Urls.BASE_API_URL, ApiService.class);
    }

    public static ApiService getUploadImageRequester() {
        return HttpRequester.getJsonRequester(Urls.BASE_UPLOAD_IMAGE_URL, ApiService.class);
    }

    public static ChatService getChatRequester() {
        return HttpRequester.getJsonRequester(Urls.BASE_MQTT_URL, ChatService.class);
    }

}
