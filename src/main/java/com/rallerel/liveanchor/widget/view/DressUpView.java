/*
 * Panel with beauty and sticker entries. Each click forwards to the matching listener if one is
 * set, then hides this whole view with GONE, so the caller must make it visible again to reopen
 * it.
 */
package com.rallerel.liveanchor.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.rallerel.liveanchor.databinding.LayoutDressupBinding;

/**
 * 装扮
 */

public class DressUpView extends FrameLayout {

    /**
     * Either may be null, in which case a click only hides the panel.
     */
    private OnClickListener mBeautyListener, mStickerListener;

    public DressUpView(Context context) {
        super(context);
        init();
    }

    public DressUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflated without attaching and then added through addView, so the layout root becomes
        // this FrameLayout's single child.
        LayoutDressupBinding binding = LayoutDressupBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());

        binding.llBeauty.setOnClickListener(v -> {
            if (mBeautyListener != null) {
                mBeautyListener.onClick(v);
            }
            setVisibility(GONE);
        });

        binding.llSticker.setOnClickListener(v -> {
            if (mStickerListener != null) {
                mStickerListener.onClick(v);
            }
            setVisibility(GONE);
        });

    }

    public void setOnBeautyClickListener(OnClickListener l) {
        mBeautyListener = l;
    }

    public void setOnStickerClickListener(OnClickListener l) {
        mStickerListener = l;
    }
}
