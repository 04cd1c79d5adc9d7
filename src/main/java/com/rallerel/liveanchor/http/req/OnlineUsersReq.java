/*
 * Paged request starting at page 1 with 10 entries per page.
 */
package com.rallerel.liveanchor.http.req;

public class OnlineUsersReq extends PlatformReq {

    public int pageNum = 1;
    public int pageSize = 10;

}
