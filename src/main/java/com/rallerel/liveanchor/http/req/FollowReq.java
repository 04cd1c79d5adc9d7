/*
 * Request naming a target user by tuuid on top of PlatformReq's room fields.
 */
package com.rallerel.liveanchor.http.req;

public class FollowReq extends PlatformReq {

    public String tuuid;

}
