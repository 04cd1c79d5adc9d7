/*
 * Contract for an input panel: its edit text, its root view, and a dismiss callback.
 */
package com.rallerel.liveanchor.ime;

import android.view.View;

public interface IKeyboard {

    EasyShowEditText getEditTextView();
    View getRoot();

    void onDismiss();
}
