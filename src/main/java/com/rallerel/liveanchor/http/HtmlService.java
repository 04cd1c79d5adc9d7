/*
 * Downloads any URL as a raw String body; the @Url argument replaces the base URL.
 */
package com.rallerel.liveanchor.http;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface HtmlService {

    @GET
    Call<String> getHtmlContent(@Url String url);

}
