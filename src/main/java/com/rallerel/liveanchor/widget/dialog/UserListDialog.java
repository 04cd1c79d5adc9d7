/*
 * Paged bottom-sheet list of the online viewers in a room. init requests page 1. That response
 * creates the adapter, wires its listeners and registers a next-page listener. The listener calls
 * getData again with the page index and callback supplied by the list. Later pages are appended to
 * the existing adapter. The callback gets true when a page has rows, and false when the page is
 * empty or the request fails.
 */
package com.rallerel.liveanchor.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.adapter.UserListAdapter;
import com.rallerel.liveanchor.databinding.DialogUserListBinding;
import com.rallerel.liveanchor.http.Requester;
import com.rallerel.liveanchor.http.base.HttpHandler;
import com.rallerel.liveanchor.http.base.HttpUtil;
import com.rallerel.liveanchor.http.req.OnlineUsersReq;
import com.rallerel.liveanchor.http.resp.OnlineUsersResp;
import com.rallerel.liveanchor.model.PlayerCoverModel;
import com.rallerel.liveanchor.model.ResultCallback;

import retrofit2.Call;
import retrofit2.Response;

public class UserListDialog extends CommonDialog {
    private String mRoomId;
    private PlayerCoverModel model;
    private DialogUserListBinding binding;
    private UserListAdapter.OnCommentDialogShowListener mOnCommentDialogShowListener;
    private UserListAdapter adapter;

    /**
     * This constructor leaves model and mRoomId null, so the first request is sent with no room
     * id.
     */
    public UserListDialog(Context context) {
        super(context);
        init();
    }

    public UserListDialog(Context context, PlayerCoverModel model, String roomId) {
        super(context);
        this.model = model;
        mRoomId = roomId;
        init();
    }

    @Override
    public View getViewForAnimation() {
        return binding.llBottom;
    }

    @Override
    public View getBackgroundForAnimation() {
        return null;
    }

    @Override
    public void onResetBottomHeight(boolean isAllScreenDevice) {
        if (isAllScreenDevice) {
            ViewGroup.LayoutParams params = binding.plvUsers.getLayoutParams();
            // On full-screen devices the list's height is increased in place by
            // full_display_bottom.
            params.height += getContext().getResources().getDimensionPixelSize(R.dimen.full_display_bottom);
        }
    }

    private void init() {
        binding = DialogUserListBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        binding.getRoot().setOnClickListener(v -> dismiss());
        // Paging starts at 1, and the first load has no callback to report to.
        getData(1, null);
    }

    private void getData(int pageIndex, ResultCallback cb) {
        OnlineUsersReq req = new OnlineUsersReq();
        req.roomId = mRoomId;
        req.pageNum = pageIndex;
        Requester.getApiRequester().getOnlineViews(HttpUtil.objToMap(req, OnlineUsersReq.class))
                .enqueue(new HttpHandler<OnlineUsersResp>() {
                    @Override
                    public void onSuccess(Call<OnlineUsersResp> call, OnlineUsersResp response) {
                        OnlineUsersResp.OnlineUsers onlineUsers = response.data;
                        // Any page-1 response builds a new adapter and next-page listener,
                        // replacing the list rather than appending to it.
                        if (pageIndex == 1) {
                            adapter = new UserListAdapter(getContext(), onlineUsers.onlineViews, model, mRoomId);
                            // Opening a user's details from a row closes this dialog.
                            adapter.setOnGetUserDetailListener(UserListDialog.this::dismiss);
                            // The listener field is read at this moment, so
                            // setOnCommentDialogShowListener must be called before page 1 arrives
                            // for the adapter to receive it.
                            adapter.setOnCommentDialogShowListener(mOnCommentDialogShowListener);
                            binding.plvUsers.setAdapter(adapter);
                            binding.plvUsers.setOnNextPageListener((nextPageIndex, nextPageCallback) -> {
                                getData(nextPageIndex, nextPageCallback);
                            });
                        } else {
                            adapter.notifyPageData(onlineUsers.onlineViews);
                        }
                        if (cb != null) {
                            // A page with rows reports true and an empty page reports false; for
                            // example, page 3 with 0 viewers gives false.
                            cb.onResult(onlineUsers.onlineViews.size() > 0, null);
                        }
                    }

                    @Override
                    public void onFinish(boolean success, Call<OnlineUsersResp> call, Response<OnlineUsersResp> response) {
                        super.onFinish(success, call, response);
                        // Only the failure case reports to the callback here; successful pages are
                        // reported from onSuccess.
                        if (!success) {
                            if (cb != null) {
                                cb.onResult(false, null);
                            }
                        }
                    }
                });
    }

    public void setOnCommentDialogShowListener(UserListAdapter.OnCommentDialogShowListener listener) {
        mOnCommentDialogShowListener = listener;
    }
}
