/*
 * Wraps a GiftMsg as a gift entry. The gift id and user id are copied from msg.p and msg.u when
 * the object is built and can be overwritten later. The sent count is read live from msg.co, and
 * the stay time starts at 4000 ms.
 */
package com.rallerel.liveanchor.gift;

import com.rallerel.liveanchor.chat.msg.GiftMsg;

public class SendGiftBean extends BaseGiftBean {

    public GiftMsg msg;

    private long stay = 4000L; // 默认礼物停留显示的时间
    private int mGid;
    private String mUid;


    /**
     * msg must be non-null, because its fields are read right away.
     */
    public SendGiftBean(GiftMsg msg){
        this.msg = msg;
        mGid = msg.p;
        mUid = msg.u;
    }

    @Override
    public int getTheGiftId() {
        return mGid;
    }

    @Override
    public void setTheGiftId(int id) {
        mGid = id;
    }

    @Override
    public String getTheUserId() {
        return mUid;
    }

    @Override
    public void setTheUserId(String id) {
        mUid = id;
    }

    @Override
    public int getTheSendGiftSize() {
        return msg.co;
    }

    /**
     * The value is ignored, because the count always comes from msg.co.
     */
    @Override
    public void setTheSendGiftSize(int num) {
        // do nothing
    }

    @Override
    public long getTheGiftStay() {
        return stay;
    }

    @Override
    public void setTheGiftStay(long time) {
        stay = time;
    }
}
