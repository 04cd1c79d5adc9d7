/*
 * Message type codes: integer values for the t field of individual messages, and single-digit
 * string categories. Each integer value begins with the digit of its matching string category,
 * e.g. SYS_ENTER 70 with TYPE_SYS "7" and INTERACTION 41 with "4".
 */
package com.rallerel.liveanchor.chat.msg;

public class MsgType {
    public static final int TEXT = 1;
    public static final int BIG_GIFT = 2;
    public static final int LITTLE_GIFT = 3;
    public static final int INTERACTION = 41;
    /**
     * 直播中-人数更新
     */
    public static final int ONLINE_COUNT = 50;
    /**
     * 直播中-用户信息
     */
    public static final int ONLINE_DETAIL = 51;
    /**
     * The codes from SYS_ENTER through SYS_USER_BLOCKED select the binding branch in
     * SystemMsgHolder.
     */
    public static final int SYS_ENTER = 70;
    public static final int SYS_SHARE = 71;
    public static final int SYS_FOLLOW = 72;
    public static final int SYS_BLOCKED = 73;
    /**
     * 用户被禁言
     */
    public static final int SYS_USER_MUTE = 74;
    public static final int SYS_USER_BLOCKED = 75;
    /**
     * 直播结束
     */
    public static final int SYS_LIVE_END = 76;
    /**
     * 贴纸移动
     */
    public static final int SYS_STICKER_MOVE = 77;

    public static final String TYPE_TEXT = "1";
    public static final String TYPE_BIG_GIFT = "2";
    public static final String TYPE_LITTLE_GIFT = "3";
    public static final String TYPE_INTERACTION = "4";
    public static final String TYPE_ONLINE_USERS = "5";
    public static final String TYPE_SYS = "7";

}
