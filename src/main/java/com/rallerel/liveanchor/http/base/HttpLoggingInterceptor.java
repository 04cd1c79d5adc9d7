package com.rallerel.liveanchor.http.base;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Request/response logging for the HTTP clients; hands the work to okhttp's logging interceptor,
 * which is final and so cannot be extended.
 */
public class HttpLoggingInterceptor implements Interceptor {

    public interface Logger {
        void log(String message);

        /** Logs to logcat under the tag "OkHttp". */
        Logger DEFAULT = message -> android.util.Log.d("OkHttp", message);
    }

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private final okhttp3.logging.HttpLoggingInterceptor delegate;

    public HttpLoggingInterceptor(Logger logger) {
        delegate = new okhttp3.logging.HttpLoggingInterceptor(logger::log);
    }

    public HttpLoggingInterceptor setLevel(Level level) {
        delegate.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.valueOf(level.name()));
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}
