/*
 * Login request: BaseReq fills the common fields first, then the constructor stores the mobile
 * number and its code.
 */
package com.rallerel.liveanchor.http.req;

import com.rallerel.liveanchor.http.base.response.BaseReq;

public class MobileLoginReq extends BaseReq {
    public String mobilecode;
    public String mobile;

    public MobileLoginReq(String mobile, String mobilecode) {
        super();
        this.mobile = mobile;
        this.mobilecode = mobilecode;
    }

}
