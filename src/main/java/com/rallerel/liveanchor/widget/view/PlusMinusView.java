/*
 * Counter with plus and minus buttons. The count exists only as text in tvCount and is parsed back
 * on each click and in getCount. Clicks step it by addNumber, and neither the minus button nor
 * setCount lets it go below zero.
 */
package com.rallerel.liveanchor.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.rallerel.liveanchor.databinding.LayoutPlusMinusBinding;

/**
 * 加减
 */

public class PlusMinusView extends FrameLayout {

    private LayoutPlusMinusBinding binding;
    /**
     * Step applied by both buttons; it stays positive because setAddNumber rejects anything below
     * 1.
     */
    private int addNumber = 1;

    public PlusMinusView(Context context) {
        super(context);
        init();
    }

    public PlusMinusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        binding = LayoutPlusMinusBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());

        binding.btnPlus.setOnClickListener(v -> {
            // Parses the displayed text, so tvCount must always hold a decimal integer.
            int c = Integer.parseInt(binding.tvCount.getText().toString());
            binding.tvCount.setText(String.valueOf(c + addNumber));
        });
        binding.btnMinus.setOnClickListener(v -> {
            int c = Integer.parseInt(binding.tvCount.getText().toString());
            c -= addNumber;
            // Clamps at zero: a count of 2 with a step of 5 gives 0, not -3.
            c = c >= 0 ? c : 0;
            binding.tvCount.setText(String.valueOf(c));
        });
    }

    /**
     * Reads the value back from the text and throws NumberFormatException if the text is not an
     * integer.
     */
    public int getCount() {
        String s = binding.tvCount.getText().toString();
        return Integer.parseInt(s);
    }

    /**
     * Returns false and leaves the display unchanged for negative counts.
     */
    public boolean setCount(int count) {
        if (count >= 0) {
            binding.tvCount.setText(String.valueOf(count));
            return true;
        }
        return false;
    }

    /**
     * Returns false and keeps the old step when the value is 0 or negative.
     */
    public boolean setAddNumber(int addNumber) {
        if (addNumber > 0) {
            this.addNumber = addNumber;
            return true;
        }
        return false;
    }
}
