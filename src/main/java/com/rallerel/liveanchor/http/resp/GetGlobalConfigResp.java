/*
 * Response whose data is a list of configuration entries, each with id, name, value, description
 * and creator; data stays null unless filled.
 */
package com.rallerel.liveanchor.http.resp;

import com.rallerel.liveanchor.http.base.response.BaseJsonResp;

import java.util.List;

/**
 * 描述：  全局配置信息
 */
public class GetGlobalConfigResp extends BaseJsonResp {
    public List<DataEntity> data;

    public static class DataEntity {

        public int id;
        public String configDesc;
        public String configName;
        public String configValue;
        public String creator;

    }
}
