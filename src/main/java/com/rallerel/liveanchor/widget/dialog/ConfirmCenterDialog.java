/*
 * Shows a centred dialog with a text line and OK and cancel buttons, without the slide animation
 * of CommonDialog. init inflates the layout and sets both buttons to just close the dialog. The
 * setters then replace listeners, button texts and colours, or set the text with an optionally
 * coloured range.
 */
package com.rallerel.liveanchor.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.databinding.DialogCenterConfirmBinding;

public class ConfirmCenterDialog extends Dialog {
    public Button okBtn;
    private Button cancelBtn;
    private TextView tvText;
    private DialogCenterConfirmBinding binding;

    private View.OnClickListener okListener = v -> dismiss();
    private View.OnClickListener cancelListener;

    public ConfirmCenterDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public ConfirmCenterDialog(Context context) {
        this(context, R.style.confirm_dialog);
        init();
    }

    public void init() {
        binding = DialogCenterConfirmBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        okBtn = binding.ok;
        cancelBtn = binding.cancel;
        tvText = binding.text;

        // Both listeners start as the same closing lambda, so a caller that sets only one button
        // still gets a working other button.
        cancelListener = okListener = v -> dismiss();
        setOkListener(okListener);
        setCancelListener(cancelListener);
        // A tap outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
    }

    public void setText(String str) {

        // A null or empty string is ignored and the current text stays.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if (tvText != null) {
            tvText.setVisibility(View.VISIBLE);
            tvText.setText(str);
        }
    }

    public void setButtonText(String cancelBtnMsg, String okBtnMsg) {
        cancelBtn.setText(cancelBtnMsg);
        okBtn.setText(okBtnMsg);
    }

    public void setOkBtnText(String okBtnMsg) {
        okBtn.setText(okBtnMsg);
    }

    public void setOkBtnTextColor(int color) {
        okBtn.setTextColor(color);
    }

    public void setCancelBtnTextColor(int color) {
        cancelBtn.setTextColor(color);
    }

    public void setCancelBtnText(String cancelBtnMsg) {
        cancelBtn.setText(cancelBtnMsg);
    }

    public void setOkListener(View.OnClickListener l) {
        // The listener is kept and also applied at once, since the buttons exist from init on.
        okListener = l;
        if (okBtn != null) {
            okBtn.setOnClickListener(l);
        }
    }

    public void setCancelListener(View.OnClickListener l) {
        cancelListener = l;
        if (cancelBtn != null) {
            cancelBtn.setOnClickListener(l);
        }
    }

    public void setText(String str, Boolean isMultipleColor, int beginPo, int endPo, int color) {

        if (TextUtils.isEmpty(str)) {
            return;
        }
        // beginPo and endPo are offsets into str with begin not above end; out-of-range values
        // make setSpan throw.
        if (isMultipleColor) {

            // 创建一个 SpannableString对象
            SpannableString sp = new SpannableString(str);

            // 设置高亮样式
            sp.setSpan(new ForegroundColorSpan(color), beginPo, endPo, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.text.setText(sp);

        } else {
            binding.text.setText(str);
        }

    }
}
