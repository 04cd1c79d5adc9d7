package com.rallerel.liveanchor.gift;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import com.rallerel.liveanchor.R;

/**
 * Big-gift banners, at most MAX_GIFT rows (item_big_gift). A gift matching a row on screen
 * (GiftAdapter.checkUnique) updates that row as a combo; otherwise it gets a new row, replacing
 * the oldest one when all are taken. A row leaves with outAnim once its bean's stay has passed
 * since the latest refresh. put may be called from any thread.
 */
public class RewardLayout extends LinearLayout {

    private static final int MAX_GIFT = 3;
    private static final long CLEAR_INTERVAL = 500;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private GiftAdapter<GiftIdentify> mAdapter;

    private final Runnable mClearTask = new Runnable() {
        @Override
        public void run() {
            clearExpired();
            mHandler.postDelayed(this, CLEAR_INTERVAL);
        }
    };

    public RewardLayout(Context context) {
        this(context, null);
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @SuppressWarnings("unchecked")
    public void setGiftAdapter(GiftAdapter<? extends GiftIdentify> adapter) {
        mAdapter = (GiftAdapter<GiftIdentify>) adapter;
        onResume();
    }

    public void put(GiftIdentify bean) {
        mHandler.post(() -> show(bean));
    }

    private void show(GiftIdentify bean) {
        if (mAdapter == null) {
            return;
        }
        long now = System.currentTimeMillis();
        // A leaving row has its tag cleared, so it takes no more combos.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            GiftIdentify old = (GiftIdentify) child.getTag();
            if (old != null && mAdapter.checkUnique(old, bean)) {
                mAdapter.onUpdate(child, old, bean);
                old.setTheLatestRefreshTime(now);
                return;
            }
        }
        GiftIdentify newBean = mAdapter.generateBean(bean);
        if (newBean == null) {
            return;
        }
        if (getChildCount() >= MAX_GIFT) {
            kickOldest();
        }
        newBean.setTheGiftCount(newBean.getTheSendGiftSize());
        newBean.setTheLatestRefreshTime(now);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_big_gift, this, false);
        view = mAdapter.onInit(view, newBean);
        view.setTag(newBean);
        addView(view);
        mAdapter.addAnim(view);
    }

    /**
     * Drops a leaving row if there is one, else the row refreshed longest ago.
     */
    private void kickOldest() {
        View oldest = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            GiftIdentify bean = (GiftIdentify) child.getTag();
            if (bean == null) {
                oldest = child;
                break;
            }
            if (oldest == null || bean.compareTo((GiftIdentify) oldest.getTag()) < 0) {
                oldest = child;
            }
        }
        if (oldest.getTag() != null) {
            mAdapter.onKickEnd((GiftIdentify) oldest.getTag());
        }
        oldest.clearAnimation();
        removeView(oldest);
    }

    private void clearExpired() {
        long now = System.currentTimeMillis();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            GiftIdentify bean = (GiftIdentify) child.getTag();
            if (bean == null || now - bean.getTheLatestRefreshTime() < bean.getTheGiftStay()) {
                continue;
            }
            child.setTag(null);
            mAdapter.onComboEnd(bean);
            AnimationSet out = mAdapter.outAnim();
            out.setFillAfter(true);
            out.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Removing a view from inside its own animation callback is unsafe while
                    // drawing, so it is posted.
                    mHandler.post(() -> removeView(child));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            child.startAnimation(out);
        }
    }

    public void onPause() {
        mHandler.removeCallbacks(mClearTask);
    }

    public void onResume() {
        mHandler.removeCallbacks(mClearTask);
        if (mAdapter != null) {
            mHandler.postDelayed(mClearTask, CLEAR_INTERVAL);
        }
    }

    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        mAdapter = null;
        removeAllViews();
    }

    /**
     * Fills and animates the rows for beans of type T.
     */
    public interface GiftAdapter<T extends GiftIdentify> {
        /**
         * Fills a freshly inflated row and returns the view to show.
         */
        View onInit(View view, T bean);

        /**
         * Updates the row showing o for the newly arrived combo t.
         */
        View onUpdate(View view, T o, T t);

        /**
         * The row was replaced by a newer gift before its stay ended.
         */
        void onKickEnd(T bean);

        /**
         * The row's stay ended and it is leaving.
         */
        void onComboEnd(T bean);

        void addAnim(View view);

        AnimationSet outAnim();

        boolean checkUnique(T o, T t);

        T generateBean(T bean);
    }
}
