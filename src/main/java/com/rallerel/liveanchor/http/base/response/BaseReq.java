/*
 * Base for request objects: the constructor fills client identity and device fields from
 * AppBaseInfoUtil and fixes osType to "aphone". Values are captured once per instance, so a ticket
 * that changes later reaches only requests built after the change.
 */
package com.rallerel.liveanchor.http.base.response;

import com.rallerel.imgo.util.AppBaseInfoUtil;

public class BaseReq {
    public String uuid;
    public String ticket;
    public String osType;
    public String did;
    public String device;
    public String appVersion;
    public String mac;
    public String osVersion;
    public String phonetype;

    public BaseReq() {
        uuid = AppBaseInfoUtil.getUUId();
        ticket = AppBaseInfoUtil.getTicket();
        osType = "aphone";
        did = AppBaseInfoUtil.getDeviceId();
        device = AppBaseInfoUtil.getModel();
        appVersion = AppBaseInfoUtil.getVersionNameWithAphone();
        mac = AppBaseInfoUtil.getDeviceId();
        osVersion = AppBaseInfoUtil.getOsVersion();
        phonetype = AppBaseInfoUtil.getModel();
    }

}
