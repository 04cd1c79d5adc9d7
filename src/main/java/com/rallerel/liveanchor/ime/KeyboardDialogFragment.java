/*
 * Dialog fragment that shows an IKeyboard panel. newInstance stores the panel. onCreateView
 * detaches the panel's root from any earlier parent and uses it as the content. onStart sets up
 * the window, connects the edit text's back callback to dismissal, and then asks for the keyboard.
 * onDismiss reports the close to the panel.
 */
package com.rallerel.liveanchor.ime;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Bottom, full-width dialog holding an IKeyboard panel, shown with the soft keyboard up. Back
 * closes keyboard and dialog together. The panel is kept in a field, so the dialog is not
 * restored after recreation.
 */
public class KeyboardDialogFragment extends DialogFragment {

    private IKeyboard mKeyboard;

    public static KeyboardDialogFragment newInstance(IKeyboard keyboard) {
        KeyboardDialogFragment fragment = new KeyboardDialogFragment();
        // The panel lives only in this field, not in the arguments bundle, so it exists only on
        // the instance built here.
        fragment.mKeyboard = keyboard;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = mKeyboard.getRoot();
        // The same panel view may be shown again. A view still attached to the previous dialog's
        // window cannot be added to another parent.
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window exist by onStart, so the window is set up each time the
        // fragment starts: bottom gravity, full width, transparent background, no dimming.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // ALWAYS_VISIBLE asks for the keyboard when the window gains focus. ADJUST_RESIZE shrinks
        // the window so the panel sits above the keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        EasyShowEditText editText = mKeyboard.getEditTextView();
        // A back key release while the keyboard is up reaches onKeyPreIme and dismisses here. The
        // state-loss variant still works after the state has been saved.
        editText.setOnBackListener(this::dismissAllowingStateLoss);
        // Posted so focus and the keyboard request run after the edit text is attached and laid
        // out.
        editText.post(editText::showSoftInput);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal path, whether back key, outside touch or explicit dismiss.
        mKeyboard.onDismiss();
    }
}
