/*
 * Response holding connection settings in data: account, password and clientId, a topic,
 * syringe_addr and syringe_port, plus ping, tryCount and tryInterval values. The response's
 * toString concatenates data, which calls DataEntity.toString, so printing the response lists
 * every settings field on one line, and a null data prints as "null".
 */
package com.rallerel.liveanchor.http.resp;

import com.rallerel.liveanchor.http.base.response.BaseJsonResp;

public class GetMqttInfoResp extends BaseJsonResp {

    public DataEntity data;

    @Override
    public String toString() {
        return "MqttInfoResp{" +
                "data=" + data +
                '}';
    }

    public static class DataEntity {

        public String account;
        public int c;
        public String clientId;
        public String password;
        public int ping;
        public String syringe_addr;
        public int syringe_port;
        public String topic;
        public int tryCount;
        public int tryInterval;

        @Override
        public String toString() {
            // Strings are wrapped in single quotes and ints printed bare, so a null string shows
            // as 'null'.
            return "DataEntity{" +
                    "account='" + account + '\'' +
                    ", c=" + c +
                    ", clientId='" + clientId + '\'' +
                    ", password='" + password + '\'' +
                    ", ping=" + ping +
                    ", syringe_addr='" + syringe_addr + '\'' +
                    ", syringe_port=" + syringe_port +
                    ", topic='" + topic + '\'' +
                    ", tryCount=" + tryCount +
                    ", tryInterval=" + tryInterval +
                    '}';
        }

    }
}
