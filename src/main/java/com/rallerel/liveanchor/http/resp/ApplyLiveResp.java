/*
 * Response whose data holds an applyId and a pushUrl, both as strings.
 */
package com.rallerel.liveanchor.http.resp;

import com.rallerel.liveanchor.http.base.response.BaseJsonResp;

public class ApplyLiveResp extends BaseJsonResp {

    public DataEntity data;

    public static class DataEntity {
        public String applyId;
        public String pushUrl;
    }
}
