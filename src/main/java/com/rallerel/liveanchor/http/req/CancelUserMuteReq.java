/*
 * Request to lift a mute on the user whose identifier is tuuid.
 */
package com.rallerel.liveanchor.http.req;

public class CancelUserMuteReq extends PlatformReq {

    public String tuuid;

}
