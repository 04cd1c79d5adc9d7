/*
 * Gift message payload; the chat row uses l for the badge, n and u for the sender, p for the icon
 * and co for the count.
 */
package com.rallerel.liveanchor.chat.msg;

public class GiftMsg extends TypedMsg {
    /** 用户id */
    public String u;
    /** 用户名 */
    public String n;
    public String a;
    /** 用户等级 */
    public int l;
    public String tp;
    public String tu;
    public int g;
    /** 礼物id */
    public int p;
    public int h;
    public int d;
    /** 礼物数量 */
    public int co;
    public int r;
}
