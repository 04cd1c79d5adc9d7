/*
 * Response whose data holds appid, license, orderNo, openApiFaceId, openApiNonce, openApiSign and
 * openApiUserId, all as strings.
 */
package com.rallerel.liveanchor.http.resp;

import com.rallerel.liveanchor.http.base.response.BaseJsonResp;

public class GetSignResp extends BaseJsonResp {
    public DataEntity data;

    public static class DataEntity {
        public String appid;
        public String license;
        public String orderNo;
        public String openApiFaceId;
        public String openApiNonce;
        public String openApiSign;
        public String openApiUserId;

    }
}
