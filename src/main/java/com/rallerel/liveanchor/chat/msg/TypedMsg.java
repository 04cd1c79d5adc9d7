/*
 * Base message type carrying the integer type code t from MsgType.
 */
package com.rallerel.liveanchor.chat.msg;

import com.rallerel.liveanchor.chat.BaseChatMsg;

public class TypedMsg implements BaseChatMsg {
    /**
     * @see com.rallerel.liveanchor.chat.msg.MsgType
     */
    public int t;
}
