/*
 * Round avatar with an optional member mark and an optional left-to-right fade over its content.
 * The fade happens in drawChild: the child is drawn into an offscreen layer, then a rectangle with
 * a transparent-to-black gradient in DST_OUT mode erases that layer by the gradient's alpha. Each
 * setAvatarUrl call turns the fade on or off. The mark appears once setMark gets a non-empty URL
 * or setMarkVisibility(true) is called.
 */
package com.rallerel.liveanchor.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rallerel.liveanchor.databinding.LayoutUserAvatarWithMarkBinding;
import com.rallerel.liveanchor.image.ImageLoader;
import com.rallerel.liveanchor.util.StringUtil;

/**
 * 带标志的头像 ,并可设置是否显示渐变效果
 */
public class UserAvatar extends FrameLayout {
    private LayoutUserAvatarWithMarkBinding binding;

    /**
     * Gradient stops: transparent at the left edge and opaque black at the end. Under DST_OUT the
     * left side stays intact and the content fades out to the right; with CLAMP, everything past
     * the end is fully erased.
     */
    private int[] mGradientColors = new int[]{0x00000000, 0xff000000};
    private float[] mGradientPosition = new float[]{0f, 1.0f};
    /**
     * Overwritten by every setAvatarUrl call; only the two-argument form with true turns the fade
     * on.
     */
    private boolean mGradient;
    private Paint mPaint;


    public UserAvatar(Context context) {
        super(context);
        init();
    }

    public UserAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        // DST_OUT keeps destination pixels in proportion to how transparent the painted source is.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        binding = LayoutUserAvatarWithMarkBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
        // Routing through setAvatarUrl starts the view with the fade off.
        setAvatarUrl("");
    }

    public void setMarkVisibility(boolean display) {
        if (binding != null)
            binding.ivMemberMark.setVisibility(display ? VISIBLE : GONE);
    }

    /**
     * A URL that StringUtil.isEmpty reports as empty changes nothing, so the previous mark and its
     * visibility stay.
     */
    public void setMark(String url) {
        if (binding != null) {
            if (!StringUtil.isEmpty(url)) {
                binding.ivMemberMark.setVisibility(VISIBLE);
                ImageLoader.getInstance().displayRoundImage(url, binding.ivMemberMark);
            }
        }
    }

    public ImageView getAvatarView() {
        return binding.ivUserCardAvatar;
    }

    /**
     * The new fade setting is applied the next time this view draws.
     */
    public void setAvatarUrl(String url, boolean gradient) {
        mGradient = gradient;
        ImageLoader.getInstance().displayRoundImage(url, binding.ivUserCardAvatar);
    }

    public void setAvatarUrl(String url) {
        setAvatarUrl(url, false);
    }

    /**
     * Called once per child. With the fade on, each child gets its own layer, so the gradient is
     * measured across the whole view for each of them.
     */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean res;
        if (mGradient) {
            // The gradient is rebuilt on each draw from the current height: for a view 100 px tall
            // it runs from x 0 to x 80, and everything to the right of that is erased.
            mPaint.setShader(new LinearGradient(0, 0, getHeight() * 0.8f, 0,
                    mGradientColors, mGradientPosition, Shader.TileMode.CLAMP));
            // The offscreen layer makes DST_OUT erase only this child's pixels rather than
            // whatever the parent drew underneath; restoreToCount then composites the layer back.
            int layerId = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
            res = super.drawChild(canvas, child, drawingTime);
            canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
            canvas.restoreToCount(layerId);
        } else {
            res = super.drawChild(canvas, child, drawingTime);
        }
        return res;
    }
}
