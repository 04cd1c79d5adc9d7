package com.rallerel.liveanchor.chat;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Chat row holder; getView looks each child up once and keeps it for later binds.
 */
public abstract class BaseChatViewHolder extends RecyclerView.ViewHolder implements IChatHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseChatViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T getView(@IdRes int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (T) view;
    }
}
