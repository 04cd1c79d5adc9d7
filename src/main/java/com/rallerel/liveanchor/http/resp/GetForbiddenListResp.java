/*
 * Response wrapping forbiddenList inside data; each DataEntity entry holds photo, uuid and
 * nickname and is also reused by GetBlackListResp.
 */
package com.rallerel.liveanchor.http.resp;

import com.rallerel.liveanchor.http.base.response.BaseJsonResp;

import java.util.List;

public class GetForbiddenListResp extends BaseJsonResp {
    public Data data;

    public static class Data{
        public List<DataEntity> forbiddenList;
    }

    public static class DataEntity {

        public String photo;
        public String uuid;
        public String nickname;
    }
}
