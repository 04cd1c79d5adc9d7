package com.rallerel.liveanchor.chat.holder;

import android.view.View;

import com.rallerel.liveanchor.chat.BaseChatViewHolder;

/**
 * The empty spacer row at the top of the chat list.
 */
public class HeaderChatHolder extends BaseChatViewHolder {
    public HeaderChatHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(Object data, int position) {

    }
}
