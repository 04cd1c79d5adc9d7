/*
 * Response with a total count and a banList whose entries reuse GetForbiddenListResp.DataEntity's
 * photo, uuid and nickname fields.
 */
package com.rallerel.liveanchor.http.resp;

import com.rallerel.liveanchor.http.base.response.BaseJsonResp;

import java.util.List;

/**
 * 描述：  获取黑名单列表
 */
public class GetBlackListResp extends BaseJsonResp {
    public DataEntity data;

    public static class DataEntity {

        public int total;
        public List<GetForbiddenListResp.DataEntity> banList;

    }
}
