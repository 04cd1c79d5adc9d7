/*
 * mBuffer is the lock for all buffer state: isPlaying, isFlushPosted and the buffered messages
 * change only while it is held. Producers append and call postFlush, which keeps at most one post
 * of this view as a Runnable pending at a time; run copies the buffer under the lock and updates
 * the adapter outside it. release stops playing and drops both the buffer and any pending post.
 */
package com.rallerel.liveanchor.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallerel.liveanchor.chat.msg.TypedMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * Buffered chat list. Messages may be sent from any thread; they are queued and flushed into the
 * adapter on the main thread once per buffer interval, then the list scrolls to the newest row.
 * Beyond MAX_MSG_COUNT messages the oldest rows are dropped.
 */
public class SimpleChatView extends RecyclerView implements ISimpleChat<TypedMsg>, IBufferChat<TypedMsg> {

    private static final int MAX_MSG_COUNT = 200;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<TypedMsg> mBuffer = new ArrayList<>();
    private BaseChatAdapter<TypedMsg> mAdapter;
    /**
     * Delay in milliseconds between the first buffered message and its flush, as postDelayed takes
     * milliseconds.
     */
    private int mBufferTime = 500;
    /**
     * Until play is called, messages collect in the buffer and no flush is scheduled.
     */
    private boolean isPlaying;
    private boolean isFlushPosted;

    public SimpleChatView(Context context) {
        this(context, null);
    }

    public SimpleChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleChatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public SimpleChatView setAdapter(BaseChatAdapter<TypedMsg> adapter) {
        mAdapter = adapter;
        super.setAdapter(adapter);
        return this;
    }

    public SimpleChatView setBufferTime(int bufferTime) {
        mBufferTime = bufferTime;
        return this;
    }

    public SimpleChatView setUp() {
        play();
        return this;
    }

    @Override
    public void play() {
        synchronized (mBuffer) {
            isPlaying = true;
            postFlush();
        }
    }

    /**
     * Called with mBuffer held.
     */
    private void postFlush() {
        // The flag limits a burst of messages to one pending post; an empty buffer posts nothing,
        // so play on an empty buffer waits for the first message.
        if (isPlaying && !isFlushPosted && !mBuffer.isEmpty()) {
            isFlushPosted = true;
            mHandler.postDelayed(this, mBufferTime);
        }
    }

    @Override
    public void run() {
        List<TypedMsg> list;
        synchronized (mBuffer) {
            // Cleared under the lock before the copy, so a message added after this point
            // schedules a new flush instead of being left in the buffer.
            isFlushPosted = false;
            list = new ArrayList<>(mBuffer);
            mBuffer.clear();
        }
        // The adapter is updated outside the lock, so producers on other threads are not blocked
        // during the update.
        if (!list.isEmpty()) {
            updateChatView(list);
        }
    }

    @Override
    public void updateChatView(List<TypedMsg> list) {
        if (mAdapter == null) {
            return;
        }
        mAdapter.addItemList(list);
        // Row 0 is the header.
        int msgCount = mAdapter.getItemCount() - 1;
        // For example, 205 messages after the add give an excess of 5, and the 5 oldest are
        // removed.
        if (msgCount > MAX_MSG_COUNT) {
            mAdapter.removeItems(0, msgCount - MAX_MSG_COUNT);
        }
        smoothScrollToPosition(mAdapter.getItemCount() - 1);
    }

    @Override
    public void addChat(List<TypedMsg> list) {
        synchronized (mBuffer) {
            mBuffer.addAll(list);
            postFlush();
        }
    }

    @Override
    public void addChat(TypedMsg data) {
        synchronized (mBuffer) {
            mBuffer.add(data);
            postFlush();
        }
    }

    @Override
    public void sendMultiMsg(List<TypedMsg> list) {
        addChat(list);
    }

    @Override
    public void sendSingleMsg(TypedMsg data) {
        addChat(data);
    }

    @Override
    public void release() {
        synchronized (mBuffer) {
            isPlaying = false;
            isFlushPosted = false;
            mBuffer.clear();
        }
        // Runs after the lock is released; if run fires in between, it finds an empty buffer and
        // does nothing.
        mHandler.removeCallbacks(this);
    }
}
