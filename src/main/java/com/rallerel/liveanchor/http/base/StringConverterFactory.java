package com.rallerel.liveanchor.http.base;

import retrofit2.Converter;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Converts response bodies to String (and String bodies back), for raw page requests.
 */
public final class StringConverterFactory {

    private StringConverterFactory() {
    }

    public static Converter.Factory create() {
        return ScalarsConverterFactory.create();
    }
}
