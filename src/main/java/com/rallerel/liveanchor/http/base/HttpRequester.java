/*
 * Builds Retrofit service proxies over three process-wide OkHttpClients that differ only in
 * logging level: none, basic and body. All three share 5 s connect, 15 s read and 20 s write
 * timeouts. JSON services use the fastjson converter, while getRawRequester uses
 * StringConverterFactory for HtmlService. Each client is created on first use under a class lock
 * and then reused by every later requester. initLog must therefore run before the first requester
 * is built, or the new logger is never used.
 */
package com.rallerel.liveanchor.http.base;

import com.rallerel.liveanchor.http.HtmlService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class HttpRequester {
    /**
     * Values are in milliseconds, because they are passed with TimeUnit.MILLISECONDS; for example,
     * 5 * 1000 gives 5000 ms.
     */
    private static final long CONNECTION_TIMEOUT = 5 * 1000;
    private static final long READ_TIMEOUT = 15 * 1000;
    private static final long WRITE_TIMEOUT = 20 * 1000;

    // HTTP client with log level : none, basic, body
    private static OkHttpClient noneClient;
    private static OkHttpClient basicClient;
    private static OkHttpClient bodyClient;

    /**
     * Read only when a client is first built; changing it later has no effect on clients that
     * already exist.
     */
    private static HttpLoggingInterceptor.Logger mLogger = HttpLoggingInterceptor.Logger.DEFAULT;

    public static void initLog(HttpLoggingInterceptor.Logger logger) {
        mLogger = logger;
    }

    /**
     * Defaults to the body-level logging client.
     */
    public static <T> T getJsonRequester(String baseUrl, Class<T> requestInterface) {
        return getJsonRequester(baseUrl, true, requestInterface);
    }

    /**
     * Json请求 使用fastjson
     */
    public static <T> T getJsonRequester(String baseUrl, boolean bodyLog, Class<T> requestInterface) {
        // A fresh Retrofit is built on every call; only the OkHttpClient is shared. baseUrl must
        // end with '/', or Retrofit throws.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(bodyLog ? getBodyClient() : getBasicClient())
                .addConverterFactory(FastJsonConverterFactory.create()); // 使用fastjson进行解析，需要注意proguard
        Retrofit retrofit = builder.build();
        return retrofit.create(requestInterface);
    }

    public static HtmlService getRawRequester() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .addConverterFactory(StringConverterFactory.create())
                .client(getBasicClient());
        Retrofit retrofit = builder.build();
        return retrofit.create(HtmlService.class);
    }

    /**
     * Json无log请求 使用fastjson
     */
    public static <T> T getJsonNoneLogRequester(String baseUrl, Class<T> requestInterface) {
        // Same build as getJsonRequester, but on the client whose interceptor level is NONE.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getNoneClient())
                .addConverterFactory(FastJsonConverterFactory.create()); // 使用fastjson进行解析，需要注意混淆配置
        Retrofit retrofit = builder.build();
        return retrofit.create(requestInterface);
    }

    private static OkHttpClient getNoneClient() {
        if (null == noneClient) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a client.
            synchronized (HttpRequester.class) {
                if (null == noneClient) {
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(mLogger);
                    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
                    noneClient = new OkHttpClient.Builder()
                            .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
                            .readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
                            .writeTimeout(WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
                            .addInterceptor(loggingInterceptor)
                            .build();
                }
            }
        }
        return noneClient;
    }

    private static OkHttpClient getBasicClient() {
        // Built the same way as the none client, but at BASIC level.
        if (null == basicClient) {
            synchronized (HttpRequester.class) {
                if (null == basicClient) {
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(mLogger);
                    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                    basicClient = new OkHttpClient.Builder()
                            .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
                            .readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
                            .writeTimeout(WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
                            .addInterceptor(loggingInterceptor)
                            .build();
                }
            }
        }
        return basicClient;
    }

    private static OkHttpClient getBodyClient() {
        // Built the same way as the other clients, but at BODY level. Every default JSON requester
        // ends up here.
        if (null == bodyClient) {
            synchronized (HttpRequester.class) {
                if (null == bodyClient) {
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(mLogger);
                    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                    bodyClient = new OkHttpClient.Builder()
                            .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
                            .readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
                            .writeTimeout(WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
                            .addInterceptor(loggingInterceptor)
                            .build();
                }
            }
        }
        return bodyClient;
    }

}
