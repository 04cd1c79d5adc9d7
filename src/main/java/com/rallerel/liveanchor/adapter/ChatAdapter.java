/*
 * Feeds a chat list in which adapter position 0 is always a header row and each later position p
 * shows message p-1 of an internal list. getItemViewType uses the message's t field as the view
 * type, onCreateViewHolder maps that type to a text, system, gift or empty fallback holder, and
 * onBindViewHolder passes the matching message. The synchronized add and remove methods change the
 * list first and then notify RecyclerView with positions shifted past the header.
 */
package com.rallerel.liveanchor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.chat.BaseChatAdapter;
import com.rallerel.liveanchor.chat.BaseChatViewHolder;
import com.rallerel.liveanchor.chat.holder.EmptyChatHolder;
import com.rallerel.liveanchor.chat.holder.GiftMsgHolder;
import com.rallerel.liveanchor.chat.holder.HeaderChatHolder;
import com.rallerel.liveanchor.chat.holder.SystemMsgHolder;
import com.rallerel.liveanchor.chat.holder.TextChatMsgHolder;
import com.rallerel.liveanchor.chat.msg.MsgType;
import com.rallerel.liveanchor.chat.msg.TypedMsg;
import com.rallerel.liveanchor.fragment.PlayerUIFragment;
import com.rallerel.liveanchor.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends BaseChatAdapter<TypedMsg> {

    /**
     * Returned only for position 0; message type values in the switch must differ from it, or a
     * message would be given a header holder.
     */
    private static final int TYPE_HEADER = -1000;

    private List<TypedMsg> mDatas = new ArrayList<>();
    private final PlayerUIFragment mFragment;

    private Context mContext;

    /**
     * The incoming list is copied into mDatas, so later changes to rawData are not seen here; null
     * gives a chat that shows only the header.
     */
    public ChatAdapter(Context context, List<? extends TypedMsg> rawData, final PlayerUIFragment fragment) {
        if (rawData != null) {
            mDatas.addAll(rawData);
        }
        mContext = context;
        mFragment = fragment;
    }

    @Override
    public BaseChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootView = null;
        switch (viewType) {
            case TYPE_HEADER:
                rootView = LayoutInflater.from(mContext).inflate(R.layout.item_mqtt_msg_head, parent, false);
                return new HeaderChatHolder(rootView);
            case MsgType.TEXT:
                rootView = LayoutInflater.from(mContext).inflate(R.layout.item_chat_comment, parent, false);
                return new TextChatMsgHolder(rootView, mFragment);
            case MsgType.SYS_ENTER:
            case MsgType.SYS_SHARE:
            case MsgType.SYS_FOLLOW:
            case MsgType.SYS_BLOCKED:
            case MsgType.SYS_USER_MUTE:
                rootView = LayoutInflater.from(mContext).inflate(R.layout.item_chat_status, parent, false);
                return new SystemMsgHolder(rootView, viewType);
            case MsgType.BIG_GIFT:
            case MsgType.LITTLE_GIFT:
                rootView = LayoutInflater.from(mContext).inflate(R.layout.item_chat_status, parent, false);
                return new GiftMsgHolder(rootView, mFragment);
            // Any type not listed above gets an EmptyChatHolder on the status layout, so an
            // unknown message type still yields a view instead of failing creation.
            default:
                rootView = LayoutInflater.from(mContext).inflate(R.layout.item_chat_status, parent, false);
                return new EmptyChatHolder(rootView);
        }
    }

    @Override
    public void onBindViewHolder(BaseChatViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            // The header holder receives null as its data.
            holder.bindData(null, position);
        } else {
            holder.bindData(mDatas.get(position - 1), position); // headView 放在position = 0， 之后的position-1
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        // Example: adapter position 3 reads mDatas index 2, because index 0 of the list sits at
        // position 1.
        TypedMsg msg = mDatas.get(position - 1);
        return msg.t;
    }

    @Override
    public int getItemCount() {
        // Both branches amount to one plus the message count; an empty list gives 1, the header
        // alone.
        if (!ListUtils.isEmpty(mDatas)) {
            return 1 + mDatas.size(); // 头部多一个head
        } else {
            return 1;
        }
    }

    @Override
    public synchronized void removeItems(int startPos, int endPos) {
        // startPos and endPos index mDatas, not adapter positions, and endPos is exclusive as in
        // subList.
        mDatas.subList(startPos, endPos).clear();
        notifyItemRangeRemoved(1, endPos - startPos);
    }

    @Override
    public synchronized void addItem(TypedMsg chatMsg) {
        mDatas.add(chatMsg);
        // Computed after the add, so it is the new message's adapter position: with 4 messages now
        // stored the count is 5 and the inserted row is at 4.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public synchronized void addItemList(List<TypedMsg> list) {
        // Taken before addAll, so it is where the first new message will sit: with 3 messages the
        // count is 4 and the new rows start at position 4.
        int startPos = getItemCount();
        int addSize = ListUtils.isEmpty(list) ? 0 : list.size();
        mDatas.addAll(list);
        notifyItemRangeInserted(startPos, addSize);
    }
}
