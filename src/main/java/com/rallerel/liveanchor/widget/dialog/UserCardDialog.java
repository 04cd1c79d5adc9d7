/*
 * Profile card dialog for one user in a room, offering follow or unfollow, a "more" entry and an
 * optional mention button. Only one card is tracked at a time: the constructor dismisses whatever
 * card AppUtil.mCardDialog holds and registers itself there. initUser stores the uuid and fetches
 * the user's details. The response fills the views and builds rawFollowAction, which keeps the
 * cached detail and the caller's followAction in step after each follow change. The follow
 * button's tag holds the current Boolean follow state, and followOrNot reads it to choose follow
 * or unfollow.
 */
package com.rallerel.liveanchor.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.databinding.DialogUserCardBinding;
import com.rallerel.liveanchor.http.Requester;
import com.rallerel.liveanchor.http.base.HttpHandler;
import com.rallerel.liveanchor.http.base.HttpUtil;
import com.rallerel.liveanchor.http.req.UserDetailReq;
import com.rallerel.liveanchor.http.resp.UserDetailResp;
import com.rallerel.liveanchor.model.PlayerCoverModel;
import com.rallerel.liveanchor.model.ResultCallback;
import com.rallerel.liveanchor.util.AppUtil;
import com.rallerel.liveanchor.util.LogUtil;
import com.rallerel.liveanchor.util.StringUtil;

import retrofit2.Call;

public class UserCardDialog extends CommonDialog {

    private DialogUserCardBinding binding;
    private UserDetailResp.UserDetail userDetail;
    private final PlayerCoverModel mModel;
    private String mUid;
    private final String mRoomId;
    private ResultCallback followAction;
    /**
     * Stays null until the user details load, so follow changes made before then are not passed on
     * to followAction.
     */
    private ResultCallback rawFollowAction;

    public UserCardDialog(Context context, String roomId, PlayerCoverModel model) {
        super(context);
        mRoomId = roomId;
        mModel = model;
        // Holding the AppUtil.class lock makes dismissing the old card and registering this one a
        // single step for any code that locks the same monitor.
        synchronized (AppUtil.class) {
            if (AppUtil.mCardDialog != null) {
                AppUtil.mCardDialog.dismiss();
            }
            AppUtil.mCardDialog = this;
        }
        init();
    }

    @Override
    public View getViewForAnimation() {
        return binding.llCardBottom;
    }

    @Override
    public View getBackgroundForAnimation() {
        return null;
    }

    @Override
    public void onResetBottomHeight(boolean isAllScreenDevice) {
        if (isAllScreenDevice) {
            binding.vAllScreenDeviceView.setVisibility(View.VISIBLE);
        }
    }

    private void init() {
        binding = DialogUserCardBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        binding.getRoot().setOnClickListener(v -> dismiss());
        binding.btnFollow.setOnClickListener(v -> followOrNot());
        // The tag starts as not-followed until the details arrive and setFollowed replaces it.
        binding.btnFollow.setTag(false);
        binding.ivUserMore.setOnClickListener(v -> {
            // mUid is whatever initUser stored; opening the more dialog closes this card.
            UserMoreDialog dialog = new UserMoreDialog(getContext(), mUid, mRoomId);
            dialog.show();
            dismiss();
        });
    }

    private void followOrNot() {
        Boolean followed = (Boolean) binding.btnFollow.getTag();
        // A missing tag is only logged and no request is made.
        if (followed != null) {
            if (followed) {
                // Unfollowing asks for confirmation first, while following is sent at once.
                ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                confirmDialog.setTitle("确认不再关注此人？");
                confirmDialog.setOnConfirmListener(() -> mModel.unFollow(mRoomId, mUid, (result, cb) -> {
                    // Only on success does the button flip and rawFollowAction receive the new
                    // state; a failed call leaves everything unchanged.
                    if (result) {
                        unFollow();
                        if (rawFollowAction != null) {
                            rawFollowAction.onResult(false, null);
                        }
                    }
                }));
                confirmDialog.show();
            } else {
                mModel.doFollow(mRoomId, mUid, (result, cb) -> {
                    if (result) {
                        follow();
                        if (rawFollowAction != null) {
                            rawFollowAction.onResult(true, null);
                        }
                    }
                });
            }
        } else {
            LogUtil.e(UserCardDialog.class, "未给关注button设置tag");
        }
    }

    /**
     * mUid is set before the request, so the follow and more actions already target this user
     * while details are loading; returns this for chaining.
     */
    public UserCardDialog initUser(String uuid) {
        mUid = uuid;
        getUserDetail(uuid);
        return this;
    }

    private void getUserDetail(String uuid) {
        UserDetailReq req = new UserDetailReq();
        req.tuuid = uuid;
        Requester.getApiRequester().getViewerDetail(HttpUtil.objToMap(req, UserDetailReq.class)).enqueue(new HttpHandler<UserDetailResp>() {
            @Override
            public void onSuccess(Call<UserDetailResp> call, UserDetailResp response) {
                userDetail = response.data;
                setAvatar(userDetail.photo, userDetail.cornerIcon);
                setUserName(userDetail.nickName);
                setFollowed(userDetail.followed);
                // Rebuilt on each successful load; it writes the new state into the cached detail
                // before forwarding it to followAction.
                rawFollowAction = (result, cb) -> {
                    userDetail.followed = result;
                    if (followAction != null) {
                        followAction.onResult(result, null);
                    }
                };
                setFollowCount(StringUtil.formatNumber(userDetail.followCount));
                setFansCount(StringUtil.formatNumber(userDetail.fansCount));
                setFantuanCount(StringUtil.formatNumber(userDetail.fantuanCount));
                // The badge shows only when isvip is 1 and vipLevel is above 0; the level text is
                // set either way.
                showSignV(userDetail.isvip == 1 && userDetail.vipLevel > 0);
                setSignVLevel("" + userDetail.vipLevel);
            }
        });
    }

    private void follow() {
        binding.btnFollow.setTextColor(Color.parseColor("#999999"));
        binding.btnFollow.setText("已关注");
        // Appearance and tag change together, so the next click in followOrNot reads the state the
        // button shows.
        binding.btnFollow.setTag(true);
    }

    private void unFollow() {
        binding.btnFollow.setTextColor(getContext().getResources().getColor(R.color.colorOrangeMain));
        binding.btnFollow.setText("+关注");
        binding.btnFollow.setTag(false);
    }

    public UserCardDialog setAvatar(String url, String cornerIcon) {
        binding.userAvatar.setAvatarUrl(url);
        binding.userAvatar.setMark(cornerIcon);
        return this;
    }

    public UserCardDialog setUserName(String userName) {
        binding.tvUserName.setText(userName);
        return this;
    }

    public UserCardDialog setUserDesc(String userDesc) {
        binding.tvUserDesc.setText(userDesc);
        return this;
    }

    public UserCardDialog showSignV(boolean show) {
        binding.signVView.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public UserCardDialog setSignVLevel(String level) {
        binding.signVView.setLevel(level);
        return this;
    }

    public UserCardDialog setFollowCount(String follow) {
        binding.tvAttention.setText(follow);
        return this;
    }

    public UserCardDialog setFantuanCount(String fantuan) {
        binding.tvFantuan.setText(fantuan);
        return this;
    }

    public UserCardDialog setFansCount(String fans) {
        binding.tvFans.setText(fans);
        return this;
    }

    /**
     * Brings both the tag and the button's look into line with the given state.
     */
    public UserCardDialog setFollowed(boolean followed) {
        binding.btnFollow.setTag(followed);
        if (followed) {
            follow();
        } else {
            unFollow();
        }
        return this;
    }

    public UserCardDialog setAtHimClick(AtClickListener listener) {
        binding.btnAtHim.setOnClickListener(v -> {
            // The dialog closes before the listener runs; userDetail is still null if the details
            // have not loaded yet.
            dismiss();
            listener.onClick(userDetail);
        });
        return this;
    }

    public UserCardDialog setFollowAction(ResultCallback cb)
    {
        followAction = cb;
        return this;
    }

    public interface AtClickListener {
        void onClick(UserDetailResp.UserDetail userDetail);
    }

}
