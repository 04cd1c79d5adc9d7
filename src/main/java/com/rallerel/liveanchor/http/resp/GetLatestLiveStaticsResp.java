/*
 * Response for the latest broadcast: counts of credits, messages, fans and views, start and end
 * times and duration as strings, plus room and apply identifiers and a round name.
 */
package com.rallerel.liveanchor.http.resp;

import com.rallerel.liveanchor.http.base.response.BaseJsonResp;

/**
 * 下播时获取最新一次数据返回类
 */
public class GetLatestLiveStaticsResp extends BaseJsonResp {

    public DataEntity data;

    public static class DataEntity {
        public int creditNum;
        public String endPlayTime;
        public int msgNum;
        public String roomId;
        public int fansNum;
        public String startPlayTime;
        public int viewNum;
        public int applyId;
        public String duration;
        public String roundName;

    }
}
