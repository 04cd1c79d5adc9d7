/*
 * Title bar wrapper that exposes the back icon, its click handler, the title text and the divider
 * line. Two presets configure it for an activity, and each makes the back icon finish that
 * activity.
 */
package com.rallerel.liveanchor.widget.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.databinding.PartTitleViewBinding;

public class TitleView extends FrameLayout {

    private PartTitleViewBinding binding;

    public TitleView(Context context) {
        super(context);
        init();
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        binding = PartTitleViewBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }

    /**
     * A null title leaves the current text.
     */
    public void setTitle(String value) {
        if (value != null) {
            binding.tvTitle.setText(value);
        }
    }

    public void showLeftBackIcon(int iconResId) {
        binding.ivBack.setImageResource(iconResId);
    }

    public void setLeftOnclickListener(View.OnClickListener listener) {
        binding.ivBack.setOnClickListener(listener);
    }

    /**
     * Identity-verification preset: white bar, black title and orange back icon. The divider is
     * colored but set to alpha 0, so it keeps its layout space while staying invisible.
     */
    public void setVerifiedTitleView(Activity act) {
        setLeftOnclickListener(v -> act.finish());
        setTitle("实名认证");
        showLeftBackIcon(R.drawable.ic_orange_back);
        binding.headBar.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        binding.viewLine.setBackgroundColor(Color.parseColor("#EAEAEA"));
        binding.viewLine.setAlpha(0);
        binding.tvTitle.setTextColor(Color.parseColor("#000000"));
    }

    /**
     * Lighter preset that sets only the back action and the title; the icon, colors and divider
     * keep their layout defaults.
     */
    public void setMainTitleView(String str, Activity act) {
        setLeftOnclickListener(v -> act.finish());
        setTitle(str);

    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE.
     */
    public void setLineVisibility(int visibility) {
        binding.viewLine.setVisibility(visibility);
    }

}
