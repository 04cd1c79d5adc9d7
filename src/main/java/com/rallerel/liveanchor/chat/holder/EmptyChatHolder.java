/*
 * Placeholder row whose view turns invisible on creation, still taking layout space, while binding
 * does nothing.
 */
package com.rallerel.liveanchor.chat.holder;

import android.view.View;

import com.rallerel.liveanchor.chat.BaseChatViewHolder;

public class EmptyChatHolder extends BaseChatViewHolder{
    public EmptyChatHolder(View itemView) {
        super(itemView);
        itemView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void bindData(Object data, int position) {

    }
}
