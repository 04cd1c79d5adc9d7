/*
 * Request carrying message text in content alongside PlatformReq's room fields.
 */
package com.rallerel.liveanchor.http.req;

public class SendMsgReq extends PlatformReq {

    public String content;

}
