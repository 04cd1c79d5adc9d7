/*
 * Describes a gift entry through paired getters and setters for gift id, sender id, sent count,
 * tap count, stay time, last refresh time and an index. Implementations must also define an
 * ordering through compareTo.
 */
package com.rallerel.liveanchor.gift;

public interface GiftIdentify extends Comparable<GiftIdentify> {

    //礼物的ID
    int getTheGiftId();
    void setTheGiftId(int id);

    //用户id
    String getTheUserId();
    void setTheUserId(String id);

    //送的礼物个数
    int getTheSendGiftSize();
    void setTheSendGiftSize(int num);

    //礼物不动点击数量
    int getTheGiftCount();
    void setTheGiftCount(int num);

    //停留时间
    long getTheGiftStay();
    void setTheGiftStay(long time);

    //礼物刷新时间
    long getTheLatestRefreshTime();
    void setTheLatestRefreshTime(long time);

    //更新礼物动画UI的方法入口
    int getTheCurrentIndex();
    void setTheCurrentIndex(int num);

}
