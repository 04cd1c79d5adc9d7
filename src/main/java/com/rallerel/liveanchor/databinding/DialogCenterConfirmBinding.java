/*
 * Binds the dialog_center_confirm layout, a LinearLayout root holding two buttons, a text view and
 * one plain view. All creation goes through bind, which finds the four children by id and stores
 * them in final fields. When any of them is missing, bind throws a NullPointerException that names
 * the missing id.
 */
package com.rallerel.liveanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;

public final class DialogCenterConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView text;

  /**
   * Declared as plain View, so any view class under the view_btn_line id satisfies the lookup.
   */
  @NonNull
  public final View viewBtnLine;

  /**
   * Private, so only bind, after its null checks, creates an instance.
   */
  private DialogCenterConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button ok, @NonNull TextView text, @NonNull View viewBtnLine) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
    this.text = text;
    this.viewBtnLine = viewBtnLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCenterConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenterConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the dialog's own root comes back; attachment, if wanted, happens
    // next.
    View root = inflater.inflate(R.layout.dialog_center_confirm, parent, false);
    // Calls addView on parent directly, so parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenterConfirmBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // cancel is tried first and view_btn_line last. If ok were absent, id would hold R.id.ok, and
    // text and view_btn_line would not be looked up.
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The resource id is view_btn_line, while the field it fills is named viewBtnLine.
      id = R.id.view_btn_line;
      View viewBtnLine = rootView.findViewById(id);
      if (viewBtnLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogCenterConfirmBinding((LinearLayout) rootView, cancel, ok, text,
          viewBtnLine);
    }
    // The id left from the failed step is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
