/*
 * Adds an integer type to PlatformReq's room fields; it defaults to 0.
 */
package com.rallerel.liveanchor.http.req;

public class ShareInfoReq extends PlatformReq {

    public int type;

}
