/*
 * Request adding id and name to the common fields BaseReq fills.
 */
package com.rallerel.liveanchor.http.req;

import com.rallerel.liveanchor.http.base.response.BaseReq;

public class GetSignReq extends BaseReq {

    public String id;
    public String name;

    public GetSignReq() {
        super();
    }
}
