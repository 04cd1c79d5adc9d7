/*
 * Binds a system notice into a chat row, picking views by the type fixed when the holder was
 * created rather than by the message itself. Entry notices show an optional level badge plus the
 * text in c; share, follow, mute and block notices show only that text.
 */
package com.rallerel.liveanchor.chat.holder;

import android.view.View;
import android.widget.TextView;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.chat.BaseChatViewHolder;
import com.rallerel.liveanchor.chat.msg.MsgType;
import com.rallerel.liveanchor.chat.msg.SysMsg;
import com.rallerel.liveanchor.widget.view.SignVView;

public class SystemMsgHolder extends BaseChatViewHolder {
    /**
     * Set once in the constructor, so a holder built for one type binds every message as that
     * type.
     */
    private int mViewType;

    public SystemMsgHolder(View itemView, int viewType) {
        super(itemView);
        mViewType = viewType;
    }

    @Override
    public void bindData(Object data, int position) {
        SysMsg msg = (SysMsg) data;
        // Any other type binds nothing.
        switch (mViewType) {
            case MsgType.SYS_ENTER: // 用户进入
                SignVView signVView = getView(R.id.signV);
                if (msg.l > 0) {
                    signVView.setVisibility(View.VISIBLE);
                    signVView.setLevel(String.valueOf(msg.l));
                } else {
                    signVView.setVisibility(View.GONE);
                }
                TextView tvNameAndStatus = getView(R.id.tvNameAndStatus);
                tvNameAndStatus.setVisibility(View.VISIBLE);
                tvNameAndStatus.setText(msg.c);
                break;
            // These five types share one text view and leave the level badge untouched.
            case MsgType.SYS_SHARE: // 用户分享
            case MsgType.SYS_FOLLOW: // 用户关注
            case MsgType.SYS_BLOCKED:
            case MsgType.SYS_USER_MUTE:
            case MsgType.SYS_USER_BLOCKED:
                TextView tvNameAndShareDesc = getView(R.id.tvNameAndShareDesc);
                tvNameAndShareDesc.setVisibility(View.VISIBLE);
                tvNameAndShareDesc.setText(msg.c);
                break;
        }
    }
}
