/*
 * Binds a text chat message into a row: an optional level badge, then one styled line of name and
 * content. The name part is tinted semi-transparent white, and tapping asks the player fragment
 * for the sender's user dialog.
 */
package com.rallerel.liveanchor.chat.holder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.chat.BaseChatViewHolder;
import com.rallerel.liveanchor.chat.msg.TextMsg;
import com.rallerel.liveanchor.fragment.PlayerUIFragment;
import com.rallerel.liveanchor.widget.view.SignVView;

public class TextChatMsgHolder extends BaseChatViewHolder {
    private final PlayerUIFragment mFragment;

    public TextChatMsgHolder(View itemView, PlayerUIFragment fragment) {
        super(itemView);
        mFragment = fragment;
    }

    @Override
    public void bindData(Object data, int position) {
        TextMsg msg = (TextMsg) data;

        SignVView signVView = getView(R.id.signV);
        if (msg.l > 0) {
            signVView.setVisibility(View.VISIBLE);
            signVView.setLevel(String.valueOf(msg.l));
        } else {
            signVView.setVisibility(View.GONE);
        }
        TextView nameAndComment = getView(R.id.tvContent);

        String result = "";
        int start = 0;
        // Padding is added only when the badge is shown, matching the visibility check above.
        if (msg.l > 0) {
            // 为等级标识留出位置
            result += "        ";
            start = result.length();
        }
        // Example: l 5, n "abc", c "hi": eight spaces make start 8, "abc: " makes end 13, so only
        // "abc: " is tinted; with l 0, start stays 0.
        result += msg.n + ": ";
        int end = result.length();
        result += msg.c;
        SpannableString content = new SpannableString(result);
        // The color string is ARGB: alpha 0x99 over white.
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#99FFFFFF"));
        content.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        nameAndComment.setText(content);
        nameAndComment.getRootView().setOnClickListener(v -> {
            mFragment.showUserDialog(msg.u);
        });
    }
}
