/*
 * Response whose data holds share content: an image, a URL, a title and a description.
 */
package com.rallerel.liveanchor.http.resp;

import com.rallerel.liveanchor.http.base.response.BaseJsonResp;

/**
 * 描述：  分享信息
 */
public class ShareInfoResp extends BaseJsonResp{
    public ShareInfo data;
    public static class ShareInfo{
        public String image;
        public String url;
        public String title;
        public String desc;
    }
}
