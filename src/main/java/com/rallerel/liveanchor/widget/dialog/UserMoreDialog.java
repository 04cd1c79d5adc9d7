/*
 * Bottom sheet with report, block and mute actions for one user in one room, built on
 * CommonDialog, which asks it for the view to animate and for bottom padding. init inflates the
 * layout and wires each option. Report opens ReportDialog with the stored uid and room id. Block
 * and mute first open a ConfirmCenterDialog whose OK button runs userBlack or userMute. Each
 * option dismisses this dialog right after showing the next one, so only the follow-up dialog
 * stays on screen.
 */
package com.rallerel.liveanchor.widget.dialog;

import android.content.Context;
import android.view.View;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.databinding.DialogUserMoreBinding;
import com.rallerel.liveanchor.http.Requester;
import com.rallerel.liveanchor.http.base.HttpHandler;
import com.rallerel.liveanchor.http.base.HttpUtil;
import com.rallerel.liveanchor.http.base.response.BaseJsonResp;
import com.rallerel.liveanchor.http.req.UserMuteReq;
import com.rallerel.liveanchor.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 用户相关的更多弹窗
 */

public class UserMoreDialog extends CommonDialog {
    /**
     * Created in init, which every constructor calls right after super.
     */
    private DialogUserMoreBinding binding;
    /**
     * Target user id: sent as tuuid by both requests and passed to ReportDialog. It is assigned
     * only by the three-argument constructor, so the other constructors leave it and mRoomId null.
     */
    private String mUid;
    private String mRoomId;

    public UserMoreDialog(Context context) {
        super(context);
        init();
    }

    public UserMoreDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public UserMoreDialog(Context context, String uid, String roomId) {
        super(context);
        mUid = uid;
        mRoomId = roomId;
        init();
    }

    /**
     * The bottom panel rlBottom is the view handed to the base dialog for animation;
     * getBackgroundForAnimation supplies no background view.
     */
    @Override
    public View getViewForAnimation() {
        return binding.rlBottom;
    }

    @Override
    public View getBackgroundForAnimation() {
        return null;
    }

    /**
     * On full-screen devices the bottom padding of rlBottom is set to the full_display_bottom
     * dimension. On other devices the layout's own padding is left as it is.
     */
    @Override
    public void onResetBottomHeight(boolean isAllScreenDevice) {
        if (isAllScreenDevice) {
            int bottomHeight = getContext().getResources().getDimensionPixelSize(R.dimen.full_display_bottom);
            binding.rlBottom.setPadding(0, 0, 0, bottomHeight);
        }
    }

    private void init() {
        binding = DialogUserMoreBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());

        // A tap that reaches the root and that no option consumes closes the dialog; Cancel does
        // the same.
        binding.getRoot().setOnClickListener(v -> dismiss());
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvReport.setOnClickListener(v -> {
            ReportDialog dialog = new ReportDialog(getContext(), mUid, mRoomId);
            dialog.show();
            dismiss();
        });

        binding.tvBlock.setOnClickListener(v -> {
            ConfirmCenterDialog dialog = new ConfirmCenterDialog(getContext());
            dialog.setText("确认要拉黑该用户？");
            // The confirmation closes itself first, and the block request is sent only when OK is
            // pressed.
            dialog.setOkListener(v1 -> {
                dialog.dismiss();
                userBlack();
            });
            dialog.show();
            dismiss();
        });


        binding.tvUserMute.setOnClickListener(v -> {
            ConfirmCenterDialog dialog = new ConfirmCenterDialog(getContext());
            dialog.setText("确认要禁言该用户？");
            dialog.setOkListener(v1 -> {
                dialog.dismiss();
                userMute();
            });
            dialog.show();
            dismiss();
        });

    }

    /**
     * Builds a UserMuteReq with only tuuid set, turns it into a field map through
     * HttpUtil.objToMap and enqueues the mute call. A toast is shown only on success; on failure
     * nothing runs here beyond super.onFinish.
     */
    public void userMute() {
        UserMuteReq req = new UserMuteReq();
        req.tuuid = mUid;
        Requester.getApiRequester().userMute(HttpUtil.objToMap(req, UserMuteReq.class)).enqueue(new HttpHandler<BaseJsonResp>() {
            @Override
            public void onFinish(boolean success, Call<BaseJsonResp> call, Response<BaseJsonResp> response) {
                super.onFinish(success, call, response);

                if (success) {
                    ToastUtil.showPlayerToast("禁言成功");

                }
            }
        });
    }

    /**
     * Same flow as userMute but against the userBlack endpoint. It reuses UserMuteReq, since the
     * request carries only tuuid.
     */
    public void userBlack() {
        UserMuteReq req = new UserMuteReq();
        req.tuuid = mUid;
        Requester.getApiRequester().userBlack(HttpUtil.objToMap(req, UserMuteReq.class)).enqueue(new HttpHandler<BaseJsonResp>() {
            @Override
            public void onFinish(boolean success, Call<BaseJsonResp> call, Response<BaseJsonResp> response) {
                super.onFinish(success, call, response);

                if (success) {
                    ToastUtil.showPlayerToast("拉黑成功");
                }
            }
        });
    }
}
