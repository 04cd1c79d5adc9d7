/*
 * Adds pageNum and pageSize to PlatformReq; both start at 0 until set.
 */
package com.rallerel.liveanchor.http.req;

public class PlatformPageReq extends PlatformReq {
    public int pageNum;
    public int pageSize;

}
