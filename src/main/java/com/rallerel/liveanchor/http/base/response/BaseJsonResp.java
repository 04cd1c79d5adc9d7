/*
 * Shared status fields for JSON responses; code and err_code stay -10000000 until set.
 */
package com.rallerel.liveanchor.http.base.response;

/**
 * json 请求返回基类
 */
public class BaseJsonResp {

    public int code = -10000000;//错误码
    public String msg;
    public int err_code = -10000000;
    public String err_msg;

}
