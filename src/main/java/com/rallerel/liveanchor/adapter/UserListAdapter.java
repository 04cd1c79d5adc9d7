/*
 * Shows the room's online viewers as numbered rows with an avatar, corner mark, VIP badge,
 * nickname and follow button. Follow state is held in each item's followed field; setFollowed
 * copies it into the button's text, colour, selected state and a Boolean tag, and the click
 * handler reads that tag to choose unfollow, after a ConfirmDialog, or follow, both through
 * PlayerCoverModel. Tapping a row opens a UserCardDialog for that user and informs the optional
 * listeners, and notifyPageData appends a further page to the same list.
 */
package com.rallerel.liveanchor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.http.resp.OnlineUsersResp;
import com.rallerel.liveanchor.model.PlayerCoverModel;
import com.rallerel.liveanchor.util.LogUtil;
import com.rallerel.liveanchor.widget.dialog.ConfirmDialog;
import com.rallerel.liveanchor.widget.dialog.UserCardDialog;
import com.rallerel.liveanchor.widget.view.SignVView;
import com.rallerel.liveanchor.widget.view.UserAvatar;

import java.util.List;

public class UserListAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Held by reference and appended to by notifyPageData, so it has to be a list that accepts
     * additions; null shows zero rows.
     */
    private final List<OnlineUsersResp.OnlineUsers.OnlineViewsEntity> mDatas;
    private OnGetUserDetailListener onGetUserDetailListener;
    private final PlayerCoverModel model;
    private final String mRoomId;
    private OnCommentDialogShowListener mOnCommentDialogShowListener;

    public UserListAdapter(Context context, List<OnlineUsersResp.OnlineUsers.OnlineViewsEntity> datas, PlayerCoverModel model, String roomId) {
        this.mContext = context;
        this.mDatas = datas;
        this.model = model;
        this.mRoomId = roomId;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public OnlineUsersResp.OnlineUsers.OnlineViewsEntity getItem(int position) {
        return mDatas == null ? null : mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final OnlineUsersResp.OnlineUsers.OnlineViewsEntity item = mDatas.get(position);
        final ViewHolder holder;
        // Views are looked up once per inflated row and stored as its tag; a reused convertView
        // hands back the same holder, so only the data is rebound.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_user_info, parent, false);
            holder = new ViewHolder();
            holder.tvIndex = convertView.findViewById(R.id.tvIndex);
            holder.tvUserName = convertView.findViewById(R.id.tvUserName);
            holder.btnFollow = convertView.findViewById(R.id.btnFollow);
            holder.signVView = convertView.findViewById(R.id.signVView);
            holder.userAvatar = convertView.findViewById(R.id.userAvatar);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.userAvatar.setAvatarUrl(item.photo);
        holder.userAvatar.setMark(item.cornerIcon);
        // Either check alone hides the badge, e.g. isvip 1 with vipLevel 0 hides it; INVISIBLE
        // keeps its space so names stay aligned, and the level text is still set below in both
        // cases.
        if (item.isvip == 0 || item.vipLevel == 0) { //不是vip 或者vip等级为0
            holder.signVView.setVisibility(View.INVISIBLE);
        } else {
            holder.signVView.setVisibility(View.VISIBLE);
        }
        holder.signVView.setLevel(String.valueOf(item.vipLevel));

        // The index is one-based: position 0 shows 1 followed by a space, and rows from a later
        // page keep counting because the number comes from the position.
        holder.tvIndex.setText((position + 1) + " ");
        holder.tvUserName.setText(item.nickName);

        // Runs on every bind so a reused row shows this user's state, and it sets the tag that the
        // click handler below reads.
        setFollowed(holder.btnFollow, item.followed);

        /// 关注，取消关注逻辑
        holder.btnFollow.setOnClickListener(v -> {
            final Boolean followed = (Boolean) holder.btnFollow.getTag();
            // The tag is null only if setFollowed has not run on this button; the click is then
            // logged and ignored.
            if (followed == null) {
                LogUtil.e(UserCardDialog.class, "未给关注button设置tag");
                return;
            }
            // Unfollowing needs confirmation, while following happens at once. The item changes
            // only when the request reports success; the rows are then bound again, so a row that
            // was reused for another user meanwhile keeps that user's state.
            if (followed) {
                final ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
                confirmDialog.setTitle("确认不再关注此人？");
                confirmDialog.setOnConfirmListener(() -> model.unFollow(mRoomId, item.uuid, (result, callback) -> {
                    if (result) {
                        item.followed = false;
                        notifyDataSetChanged();
                    }
                }));
                confirmDialog.show();
            } else {
                model.doFollow(mRoomId, item.uuid, (result, callback) -> {
                    if (result) {
                        item.followed = true;
                        notifyDataSetChanged();
                    }
                });
            }
        });
        // Replaces any listener from an earlier bind, so the click opens the card of the user
        // shown now.
        convertView.setOnClickListener(v -> {
            getUserDetailAndShowDialog(item);
        });
        return convertView;
    }

    private void getUserDetailAndShowDialog(OnlineUsersResp.OnlineUsers.OnlineViewsEntity item) {
        // The dialog is set up from the user's uuid; its at-him action passes the room id and that
        // user's nickname to the comment listener when one is set.
        UserCardDialog dialog = new UserCardDialog(mContext, mRoomId, model);
        dialog.initUser(item.uuid).setAtHimClick(data -> {
            if (mOnCommentDialogShowListener != null) {
                mOnCommentDialogShowListener.onCommentDialogShow(mRoomId, data.nickName);
            }
        }).show();

        // Fired as soon as show() has been called, whatever the dialog does afterwards.
        if (onGetUserDetailListener != null) {
            onGetUserDetailListener.onGetUserDetail();
        }
    }

    public void setOnGetUserDetailListener(OnGetUserDetailListener l) {
        this.onGetUserDetailListener = l;
    }

    public void setOnCommentDialogShowListener(OnCommentDialogShowListener l) {
        this.mOnCommentDialogShowListener = l;
    }

    /**
     * The tag set here is the only state the follow click handler reads, so text, colour and tag
     * must be changed together.
     */
    private void setFollowed(Button btnFollow, boolean followed) {
        if (followed) {
            btnFollow.setText("已关注");
            btnFollow.setTextColor(mContext.getResources().getColor(R.color.colorGray));
            btnFollow.setSelected(true);
            btnFollow.setTag(true);
        } else {
            btnFollow.setText("关注");
            btnFollow.setTextColor(mContext.getResources().getColor(R.color.colorOrangeMain));
            btnFollow.setSelected(false);
            btnFollow.setTag(false);
        }
    }

    private static class ViewHolder {
        public UserAvatar userAvatar;
        public SignVView signVView;
        public Button btnFollow;
        public TextView tvUserName;
        public TextView tvIndex;
    }

    public interface OnGetUserDetailListener {
        void onGetUserDetail();
    }

    public interface OnCommentDialogShowListener {
        void onCommentDialogShow(String roomId, String nickName);
    }

    public void notifyPageData(List<OnlineUsersResp.OnlineUsers.OnlineViewsEntity> onlineViews) {
        // Appends rather than replaces, so passing the same page twice shows its users twice.
        mDatas.addAll(onlineViews);
        notifyDataSetChanged();
    }
}
