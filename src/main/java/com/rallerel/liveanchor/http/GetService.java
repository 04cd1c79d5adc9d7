/*
 * Empty Retrofit interface with no endpoints; Requester binds it to BASE_API_URL.
 */
package com.rallerel.liveanchor.http;

public interface GetService {

}
