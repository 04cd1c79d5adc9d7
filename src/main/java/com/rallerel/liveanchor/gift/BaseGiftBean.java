/*
 * Holds the combo state that RewardLayout reads and writes on each gift bean: a running count, the
 * latest refresh time and a current index. compareTo orders beans by refresh time, which lets
 * RewardLayout pick the oldest row to replace.
 */
package com.rallerel.liveanchor.gift;

/**
 * Keeps the combo state RewardLayout needs; subclasses supply the gift, user, size and stay.
 * Ordered by latest refresh time, oldest first.
 */
public abstract class BaseGiftBean implements GiftIdentify, Cloneable {

    /**
     * RewardLayout seeds this with the bean's send size when it creates a row.
     */
    private int theGiftCount;
    /**
     * Epoch milliseconds. RewardLayout expires a row once now minus this reaches the bean's stay.
     */
    private long theLatestRefreshTime;
    private int theCurrentIndex;

    @Override
    public int getTheGiftCount() {
        return theGiftCount;
    }

    @Override
    public void setTheGiftCount(int num) {
        theGiftCount = num;
    }

    @Override
    public long getTheLatestRefreshTime() {
        return theLatestRefreshTime;
    }

    @Override
    public void setTheLatestRefreshTime(long time) {
        theLatestRefreshTime = time;
    }

    @Override
    public int getTheCurrentIndex() {
        return theCurrentIndex;
    }

    @Override
    public void setTheCurrentIndex(int num) {
        theCurrentIndex = num;
    }

    @Override
    public int compareTo(GiftIdentify o) {
        // Long.compare gives the sign without subtracting and narrowing to int. For example, 1000
        // against 2500 is negative, so the first bean is older.
        return Long.compare(getTheLatestRefreshTime(), o.getTheLatestRefreshTime());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the primitive fields are duplicated and any references held by a subclass
        // are shared.
        return super.clone();
    }
}
