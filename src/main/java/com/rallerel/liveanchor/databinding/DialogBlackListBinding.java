/*
 * Binds the dialog_black_list layout. Inflation and external roots both go through bind, which
 * finds a container, a PageListView, a RadioGroup and two RadioButtons by id before creating the
 * binding. When any of them is missing, binding stops with a NullPointerException naming that id.
 * The root view is a LinearLayout and is exposed through getRoot.
 */
package com.rallerel.liveanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.widget.view.PageListView;

public final class DialogBlackListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind requires the supplied root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBlackList;

  @NonNull
  public final PageListView listviewBlack;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbBlack;

  @NonNull
  public final RadioButton rbForbidden;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private DialogBlackListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBlackList, @NonNull PageListView listviewBlack,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbBlack,
      @NonNull RadioButton rbForbidden) {
    this.rootView = rootView;
    this.clBlackList = clBlackList;
    this.listviewBlack = listviewBlack;
    this.radioGroup = radioGroup;
    this.rbBlack = rbBlack;
    this.rbForbidden = rbForbidden;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is not attached and gets
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the dialog root; if it were true, inflate would
    // return the parent and the LinearLayout cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.dialog_black_list, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent must be given when
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlackListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Lookups stop at the first gap. If radioGroup is absent, id holds R.id.radioGroup, and
    // rbBlack and rbForbidden are not searched.
    missingId: {
      id = R.id.clBlackList;
      ConstraintLayout clBlackList = rootView.findViewById(id);
      if (clBlackList == null) {
        break missingId;
      }

      id = R.id.listviewBlack;
      // The result is cast to PageListView on assignment, so a view of another class under this id
      // throws ClassCastException rather than the missing-view error.
      PageListView listviewBlack = rootView.findViewById(id);
      if (listviewBlack == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbBlack;
      RadioButton rbBlack = rootView.findViewById(id);
      if (rbBlack == null) {
        break missingId;
      }

      id = R.id.rbForbidden;
      RadioButton rbForbidden = rootView.findViewById(id);
      if (rbForbidden == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new DialogBlackListBinding((LinearLayout) rootView, clBlackList, listviewBlack,
          radioGroup, rbBlack, rbForbidden);
    }
    // Resolves the last id tried into its resource name so the message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
