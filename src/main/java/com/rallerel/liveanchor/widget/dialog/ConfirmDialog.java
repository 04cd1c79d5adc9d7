/*
 * Shows a bottom confirm dialog with a title and cancel and confirm buttons. Through CommonDialog
 * the panel rlConfirmBottom slides in and out and the root fades. A caller sets the title and
 * confirm callback with chained setters before show().
 */
package com.rallerel.liveanchor.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.databinding.DialogConfirmBinding;

public class ConfirmDialog extends CommonDialog {

    private DialogConfirmBinding binding;
    private OnConfirmListener mConfirmListener;

    public ConfirmDialog(Context context) {
        super(context);
        init();
    }

    @Override
    public View getViewForAnimation() {
        return binding.rlConfirmBottom;
    }

    @Override
    public View getBackgroundForAnimation() {
        return binding.getRoot();
    }

    @Override
    public void onResetBottomHeight(boolean isAllScreenDevice) {

        // On full-screen devices with no navigation bar, the panel is raised by
        // full_display_bottom. This runs on the first show() only.
        if (isAllScreenDevice) {
            ViewGroup.MarginLayoutParams flBottomNavParams =
                    (ViewGroup.MarginLayoutParams) binding.rlConfirmBottom.getLayoutParams();
            flBottomNavParams.bottomMargin +=
                    getContext().getResources().getDimensionPixelSize(R.dimen.full_display_bottom);
        }

    }

    private void init() {
        binding = DialogConfirmBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        // Cancel closes with the slide-out and no callback.
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnConfirm.setOnClickListener(v -> {
            // With no listener set, confirm does nothing and the dialog stays open; with one, the
            // listener runs before the dialog closes.
            if (mConfirmListener != null) {
                mConfirmListener.onConfirm();
                dismiss();
            }
        });
    }

    /**
     * 点击确认的回调
     */
    public interface OnConfirmListener {
        void onConfirm();
    }

    public ConfirmDialog setOnConfirmListener(OnConfirmListener l) {
        mConfirmListener = l;
        return this;
    }

    public ConfirmDialog setTitle(String title) {
        // A null title, or a call before the binding exists, leaves the layout's title unchanged.
        if (title != null && binding != null) {
            binding.tvTitle.setText(title);
        }
        return this;
    }
}
