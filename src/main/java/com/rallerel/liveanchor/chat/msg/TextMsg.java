/*
 * Chat text payload; its row shows l as the badge and n before c.
 */
package com.rallerel.liveanchor.chat.msg;

public class TextMsg extends TypedMsg {
    /** 用户id */
    public String u;
    /** 用户名 */
    public String n;
    public int g;
    /** 用户等级 */
    public int l;
    public int r;
    /** 消息内容 */
    public String c;
}
