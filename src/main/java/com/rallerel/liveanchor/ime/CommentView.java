/*
 * Builds the comment input panel used as an IKeyboard. It inflates the comment layout once in the
 * constructor and wires the edit text so the keyboard's send action posts the typed text through
 * PlayerCoverModel.sendMsg for the given room. After sending, it clears the field and hides the
 * soft keyboard; onDismiss hides the keyboard as well. Callers can prefill the field with setText
 * or atUser.
 */
package com.rallerel.liveanchor.ime;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.model.PlayerCoverModel;

public class CommentView implements IKeyboard {

    private final PlayerCoverModel mModel;
    private final String mRoomId;
    private final Context mContext;

    private EasyShowEditText etComment;
    private View rootView;

    public CommentView(PlayerCoverModel model, String roomId, Context context) {
        this.mContext = context;
        this.mModel = model;
        this.mRoomId = roomId;
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated without a parent, so whoever hosts getRoot() is responsible for attaching the
        // returned view.
        rootView = inflater.inflate(R.layout.layout_comment_view, null, false);
        etComment = rootView.findViewById(R.id.etComment);
        etComment.setOnEditorActionListener((v, actionId, event) -> {
            // Only the send action is consumed. Returning false for other actions leaves them to
            // the default editor handling.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String msg = etComment.getText().toString();
                mModel.sendMsg(msg, mRoomId, null);
                etComment.setText("");
                hideInputMethod(mContext);
                return true;
            }
            return false;
        });
    }

    /**
     * hide input method
     */
    public void hideInputMethod(Context context) {
        if (context != null) {
            InputMethodManager methodManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding needs the edit text's window token, so the field must already be attached to
            // a window.
            methodManager.hideSoftInputFromWindow(etComment.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void setText(String text) {
        etComment.setText(text);
    }

    public void atUser(String nickName) {
        // Replaces any existing text and moves the cursor to the end. For example, nickName "ab"
        // gives "@ab " with the cursor at index 4.
        etComment.setText("@" + nickName + " ");
        etComment.setSelection(etComment.getText().length());
    }

    @Override
    public EasyShowEditText getEditTextView() {
        return etComment;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @Override
    public void onDismiss() {
        hideInputMethod(mContext);
    }
}
