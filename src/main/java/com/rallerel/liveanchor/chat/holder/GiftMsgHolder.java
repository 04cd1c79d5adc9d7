/*
 * Binds a gift message into a chat row: an optional level badge, the sender name with the gift
 * count, and the gift icon looked up by its id. Tapping asks the owning player fragment to show
 * the sender's user dialog, using the id in u.
 */
package com.rallerel.liveanchor.chat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.chat.BaseChatViewHolder;
import com.rallerel.liveanchor.chat.msg.GiftMsg;
import com.rallerel.liveanchor.fragment.PlayerUIFragment;
import com.rallerel.liveanchor.http.resp.RoomGiftsResp;
import com.rallerel.liveanchor.image.ImageLoader;
import com.rallerel.liveanchor.util.AppUtil;
import com.rallerel.liveanchor.widget.view.SignVView;

public class GiftMsgHolder extends BaseChatViewHolder {
    private final PlayerUIFragment mFragment;

    public GiftMsgHolder(View itemView, PlayerUIFragment fragment) {
        super(itemView);
        mFragment = fragment;
    }

    @Override
    public void bindData(Object data, int position) {
        // The cast assumes this holder is only handed GiftMsg data; any other type throws
        // ClassCastException here.
        GiftMsg msg = (GiftMsg) data;
        SignVView signVView = getView(R.id.signV);
        // Hidden for a level of 0 or below, so a recycled row does not keep an earlier badge.
        if (msg.l > 0) {
            signVView.setVisibility(View.VISIBLE);
            signVView.setLevel(String.valueOf(msg.l));
        } else {
            signVView.setVisibility(View.GONE);
        }
        TextView tvName = getView(R.id.tvNameAndSendGift);
        tvName.setVisibility(View.VISIBLE);
        // Example: n "abc" and co 3 give "abc 送出了3个"; a null n shows as "null".
        tvName.setText(msg.n + " 送出了" + msg.co + "个");
        // Each bind sets a new listener that captures this msg, replacing any earlier listener on
        // that view.
        tvName.getRootView().setOnClickListener(v -> mFragment.showUserDialog(msg.u));

        ImageView ivGift = getView(R.id.ivGift);
        // Gift looked up by id p; with no match the icon is hidden.
        RoomGiftsResp.RoomGift gift = AppUtil.getGift(msg.p);
        if (gift != null) {
            ivGift.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(gift.photo, ivGift);
        } else {
            ivGift.setVisibility(View.GONE);
        }
    }
}
