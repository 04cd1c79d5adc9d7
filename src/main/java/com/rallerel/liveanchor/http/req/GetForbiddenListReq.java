/*
 * Paged request; pageSize defaults to 20 and pageNum to 0 unless set.
 */
package com.rallerel.liveanchor.http.req;

public class GetForbiddenListReq extends PlatformReq {

    public int pageNum;
    public int pageSize = 20;

}
