/*
 * One gift tile showing an image, a name and a score. Its width is fixed at construction to a
 * quarter of the screen width, capped at 94 dp. The selected state is forwarded to the layout
 * root.
 */
package com.rallerel.liveanchor.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rallerel.liveanchor.databinding.LayoutGiftBinding;
import com.rallerel.liveanchor.image.ImageLoader;
import com.rallerel.liveanchor.util.ScreenUtil;

public class GiftView extends FrameLayout {

    private LayoutGiftBinding binding;

    public GiftView(Context context) {
        super(context);
        init();
    }

    public GiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        binding = LayoutGiftBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());

        //宽度调整
        int giftWidth = ScreenUtil.getScreenWidth() / 4;
        // Example: on a 1080 px screen at 3x density, 270 is under 282 and is kept; at 2x density
        // 94 dp is 188, which replaces 270.
        if (giftWidth > ScreenUtil.dip2px(94)) {
            giftWidth = ScreenUtil.dip2px(94);
        }
        // Edits the existing params object without calling setLayoutParams; this takes effect
        // because the view has not been measured yet.
        binding.getRoot().getLayoutParams().width = giftWidth;
    }

    public ImageView getImage() {
        return binding.ivGift;
    }

    public void setImageUrl(String url) {
        ImageLoader.getInstance().displayImage(url, binding.ivGift);
    }

    /**
     * A null name leaves the previous text in place.
     */
    public void setName(String value) {
        if (value != null) {
            binding.tvGift.setText(value);
        }
    }

    /**
     * Negative scores are ignored, leaving the previous text.
     */
    public void setScore(int score) {
        if (score >= 0) {
            binding.tvGiftScore.setText(String.valueOf(score));
        }
    }

    /**
     * Only the layout root is marked selected; super is not called, so this FrameLayout's own
     * selected state does not change.
     */
    @Override
    public void setSelected(boolean selected) {
        binding.getRoot().setSelected(selected);
    }
}
