/*
 * Response whose payload in data is a single plain string.
 */
package com.rallerel.liveanchor.http.resp;

import com.rallerel.liveanchor.http.base.response.BaseJsonResp;

/**
 * 只有data的返回
 */
public class OnlyDataResp extends BaseJsonResp {
    public String data;
}
