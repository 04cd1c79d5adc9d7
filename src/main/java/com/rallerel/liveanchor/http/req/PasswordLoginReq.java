/*
 * Login request: BaseReq fills the common fields first, then the constructor stores the mobile
 * number and password as given.
 */
package com.rallerel.liveanchor.http.req;

import com.rallerel.liveanchor.http.base.response.BaseReq;

public class PasswordLoginReq extends BaseReq {

    public String password;
    public String mobile;

    public PasswordLoginReq(String mobile, String password) {
        super();
        this.mobile = mobile;
        this.password = password;
    }

}
