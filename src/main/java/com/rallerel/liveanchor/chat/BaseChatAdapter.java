/*
 * Abstract RecyclerView adapter for chat rows of message type D, bound through BaseChatViewHolder;
 * subclasses decide how messages are appended and removed.
 */
package com.rallerel.liveanchor.chat;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseChatAdapter<D extends BaseChatMsg> extends RecyclerView.Adapter<BaseChatViewHolder> {
    /**
     * 添加多条消息
     */
    public abstract void addItemList(List<D> list);

    /**
     * 添加单条消息
     */
    public abstract void addItem(D data);

    /**
     * 删除消息
     */
    public abstract void removeItems(int position, int itemCount);
}
