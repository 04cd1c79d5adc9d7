/*
 * Binds the dialog_user_list layout's LinearLayout root, a bottom LinearLayout and a PageListView
 * to final fields. inflate builds the layout and delegates to bind, which looks up both children
 * by id and throws a NullPointerException naming the first one that is absent.
 */
package com.rallerel.liveanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.widget.view.PageListView;

public final class DialogUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final PageListView plvUsers;

  private DialogUserListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull PageListView plvUsers) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.plvUsers = plvUsers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; the root is inflated detached and then
    // added with addView, so layout params derived from parent still apply.
    View root = inflater.inflate(R.layout.dialog_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserListBinding bind(@NonNull View rootView) {
    int id;
    // llBottom is checked before plvUsers, so if both are absent the error names llBottom.
    missingId: {
      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.plvUsers;
      PageListView plvUsers = (PageListView) rootView.findViewById(id);
      if (plvUsers == null) {
        break missingId;
      }

      return new DialogUserListBinding((LinearLayout) rootView, llBottom, plvUsers);
    }
    // id still holds the value from the failed step, and that value becomes the resource name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
