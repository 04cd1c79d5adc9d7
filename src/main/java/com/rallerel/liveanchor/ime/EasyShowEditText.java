package com.rallerel.liveanchor.ime;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * EditText that can show the soft keyboard itself and reports the back key pressed while the
 * keyboard is up, so its host can close along with the keyboard.
 */
public class EasyShowEditText extends EditText {

    private Runnable mOnBackListener;

    public EasyShowEditText(Context context) {
        super(context);
    }

    public EasyShowEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyShowEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnBackListener(Runnable listener) {
        mOnBackListener = listener;
    }

    public void showSoftInput() {
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && mOnBackListener != null) {
            mOnBackListener.run();
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
