/*
 * Base URLs read once from JVM system properties when the class loads, with built-in defaults as
 * the fallback. Each value must end in a slash, or Retrofit rejects it.
 */
package com.rallerel.liveanchor.http;

public class Urls {

    public static final String BASE_API_URL = System.getProperty("liveanchor.api.url", "https://live-api.example/live/");
    public static final String BASE_UPLOAD_IMAGE_URL = System.getProperty("liveanchor.upload.url", "https://upload.example/");
    public static final String BASE_MQTT_URL = System.getProperty("liveanchor.mqtt.url", "https://provider.example/");
}
