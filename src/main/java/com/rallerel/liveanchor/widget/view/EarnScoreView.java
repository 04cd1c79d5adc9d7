/*
 * Earn-points banner: it inflates its layout into this FrameLayout, shows a short toast on any tap
 * of its root, and draws the tvEarn2 text underlined.
 */
package com.rallerel.liveanchor.widget.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.rallerel.liveanchor.databinding.LayoutEarnScoreBinding;
import com.rallerel.liveanchor.util.ToastUtil;

/**
 * 赚取积分
 */

public class EarnScoreView extends FrameLayout {

    private LayoutEarnScoreBinding binding;

    public EarnScoreView(Context context) {
        super(context);
        init();
    }

    public EarnScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        binding = LayoutEarnScoreBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
        binding.getRoot().setOnClickListener(v->{
            ToastUtil.showToastShort("赚取积分");
        });

        // setFlags replaces every paint flag with the underline flag alone, which drops
        // anti-aliasing; the next line turns it back on.
        binding.tvEarn2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvEarn2.getPaint().setAntiAlias(true);//抗锯齿

    }
}
