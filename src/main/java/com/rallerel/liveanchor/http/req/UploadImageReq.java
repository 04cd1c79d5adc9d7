/*
 * Standalone request, not derived from BaseReq: uuid and ticket are read at construction and biz
 * is fixed.
 */
package com.rallerel.liveanchor.http.req;

import com.rallerel.imgo.util.AppBaseInfoUtil;

/**
 * 描述：  获取上传签名的请求
 */
public class UploadImageReq {
    public String uuid = AppBaseInfoUtil.getUUId();
    public String ticket = AppBaseInfoUtil.getTicket();
    public String biz = "16";
}
