package com.rallerel.liveanchor.http;

public class Urls {

    /**
     * Each base URL must end with "/", or Retrofit.Builder.baseUrl throws
     * IllegalArgumentException.
     */
    public static final String BASE_API_URL = "https://live-api.example/live/";
    public static final String BASE_UPLOAD_IMAGE_URL = "https://upload.example/";
    public static final String BASE_MQTT_URL = "https://provider.example/";
}
