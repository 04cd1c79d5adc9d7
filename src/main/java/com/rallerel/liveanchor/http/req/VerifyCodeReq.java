/*
 * Request storing a mobile number after BaseReq fills the common client fields.
 */
package com.rallerel.liveanchor.http.req;

import com.rallerel.liveanchor.http.base.response.BaseReq;

public class VerifyCodeReq extends BaseReq {
    public String mobile;

    public VerifyCodeReq(String mobile) {
        super();
        this.mobile = mobile;
    }
}
