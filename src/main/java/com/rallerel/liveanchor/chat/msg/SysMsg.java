/*
 * System notice: c is the shown text, l the badge level.
 */
package com.rallerel.liveanchor.chat.msg;

public class SysMsg extends TypedMsg {
    /** 消息内容 */
    public String c;
    /** 用户等级 */
    public int l;
}
