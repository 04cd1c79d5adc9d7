/*
 * Small badge that inflates its layout into this FrameLayout and shows a level string in
 * tvSignVLevel.
 */
package com.rallerel.liveanchor.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.rallerel.liveanchor.databinding.LayoutSignVBinding;

public class SignVView extends FrameLayout {

    private LayoutSignVBinding binding;

    public SignVView(Context context) {
        super(context);
        init();
    }

    public SignVView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        binding = LayoutSignVBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }

    /**
     * The string goes straight to setText, so passing null shows empty text.
     */
    public void setLevel(String level) {
        if (binding != null) {
            binding.tvSignVLevel.setText(level);
        }
    }
}
