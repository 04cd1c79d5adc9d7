/*
 * Bottom-sheet share dialog with one button per share target, each calling the matching ShareModel
 * method. On construction it creates the ShareModel and requests share info of type 4 when
 * AppUtil.isChangedRoomTitle is set, or type 3 otherwise. A non-null result is stored and passed,
 * with the activity, to ShareModel.init.
 */
package com.rallerel.liveanchor.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.databinding.DialogShareBinding;
import com.rallerel.liveanchor.http.resp.ShareInfoResp;
import com.rallerel.liveanchor.model.ShareModel;
import com.rallerel.liveanchor.util.AppUtil;

public class ShareDialog extends CommonDialog {

    private DialogShareBinding binding;
    private ShareInfoResp.ShareInfo mShareInfo;
    ShareModel mShareModel;
    private Activity mActivity;

    public ShareDialog(Activity context) {
        super(context);
        mActivity = context;
        init();
    }

    @Override
    public View getViewForAnimation() {
        return binding.llShare;
    }

    @Override
    public View getBackgroundForAnimation() {
        return null;
    }

    @Override
    public void onResetBottomHeight(boolean isAllScreenDevice) {
        if (isAllScreenDevice) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.llShare.getLayoutParams();
            int bottomHeight = getContext().getResources().getDimensionPixelSize(R.dimen.full_display_bottom);
            params.height += bottomHeight;
            // The extra full_display_bottom space is added both to the height and as bottom
            // padding, so the buttons keep their size and sit above it; for an extra 40px, the
            // height grows by 40 and the bottom padding becomes 40.
            binding.llShare.setPadding(0, 0, 0, bottomHeight);
        }
    }

    private void init() {
        binding = DialogShareBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        binding.getRoot().setOnClickListener(v -> dismiss());
        // These lambdas read mShareModel when clicked, not when set, so assigning it a few lines
        // below covers every click made after init.
        binding.llQq.setOnClickListener(v -> mShareModel.shareQq());
        binding.llQzone.setOnClickListener(v -> mShareModel.shareQzone());
        binding.llWechat.setOnClickListener(v -> mShareModel.shareWechat());
        binding.llWechatCircle.setOnClickListener(v -> mShareModel.shareCircle());
        binding.llWeibo.setOnClickListener(v -> mShareModel.shareWeibo());
        mShareModel = new ShareModel();
        mShareModel.getShareInfo(AppUtil.isChangedRoomTitle ? 4 : 3, data -> {
            // A null result leaves mShareInfo unset and the model not initialised.
            if (data != null) {
                mShareInfo = data;
                mShareModel.init(mActivity, data, () -> {
                });
            }
        });
    }

}
