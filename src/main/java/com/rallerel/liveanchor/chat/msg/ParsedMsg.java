/*
 * Groups one batch of decoded messages by kind: at most one online count and one user message,
 * plus lists that start empty.
 */
package com.rallerel.liveanchor.chat.msg;

import java.util.ArrayList;
import java.util.List;

public class ParsedMsg {
    public OnlineCountMsg onlineCountMsg;
    public OnlineUserMsg onlineUserMsg;
    public List<TextMsg> textMsgs = new ArrayList<>();
    public List<GiftMsg> giftMsgs = new ArrayList<>();
    public List<InteractionMsg> interactionMsgs = new ArrayList<>();
    public List<SysMsg> sysMsgs = new ArrayList<>();
}
