/*
 * Response listing past chat messages; data starts as an empty list, and each MsgHistory entry can
 * be turned into a TextMsg.
 */
package com.rallerel.liveanchor.http.resp;

import com.rallerel.liveanchor.chat.msg.TextMsg;
import com.rallerel.liveanchor.http.base.response.BaseJsonResp;

import java.util.ArrayList;
import java.util.List;

public class GetMsgHistoryResp extends BaseJsonResp {
    public List<MsgHistory> data = new ArrayList<>();

    public static class MsgHistory {

        public int t;
        public String u;
        public String n;
        public int r;
        public String c;
        public int g;
        public int l;

        /**
         * Builds a new TextMsg and assigns all seven fields one to one, leaving the history entry
         * unchanged.
         */
        public TextMsg toTextMsg() {
            TextMsg msg = new TextMsg();
            msg.t = t;
            msg.u = u;
            msg.n = n;
            msg.r = r;
            msg.c = c;
            msg.g = g;
            msg.l = l;
            return msg;

        }

    }

}
