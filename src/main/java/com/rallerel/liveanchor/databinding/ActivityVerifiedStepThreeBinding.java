/*
 * Binds the activity_verified_step_three layout: it inflates the layout or accepts an existing
 * root, then resolves six required views by id and keeps them in final fields. Every creation path
 * runs through bind. bind either returns a binding whose fields are all set or throws a
 * NullPointerException that names the first id it failed to find.
 */
package com.rallerel.liveanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.widget.view.TitleView;

public final class ActivityVerifiedStepThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStepThree;

  @NonNull
  public final CheckBox checkboxAgree;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TextView tvStepThreeTips;

  @NonNull
  public final TextView tvVerfiedHint;

  @NonNull
  public final TitleView viewTitle;

  /**
   * Private, so a caller cannot skip the null checks in bind.
   */
  private ActivityVerifiedStepThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStepThree, @NonNull CheckBox checkboxAgree,
      @NonNull LinearLayout llAgreement, @NonNull TextView tvStepThreeTips,
      @NonNull TextView tvVerfiedHint, @NonNull TitleView viewTitle) {
    this.rootView = rootView;
    this.btnStepThree = btnStepThree;
    this.checkboxAgree = checkboxAgree;
    this.llAgreement = llAgreement;
    this.tvStepThreeTips = tvStepThreeTips;
    this.tvVerfiedHint = tvVerfiedHint;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifiedStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means the root is returned unattached, with no layout params supplied
    // by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifiedStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; if it were true,
    // inflate would return the parent and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.activity_verified_step_three, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifiedStepThreeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Views are checked in field order starting with btnStepThree. A gap at checkboxAgree, for
    // example, ends the block with id equal to R.id.checkboxAgree, and llAgreement onward is never
    // looked up.
    missingId: {
      id = R.id.btnStepThree;
      Button btnStepThree = rootView.findViewById(id);
      if (btnStepThree == null) {
        break missingId;
      }

      id = R.id.checkboxAgree;
      CheckBox checkboxAgree = rootView.findViewById(id);
      if (checkboxAgree == null) {
        break missingId;
      }

      id = R.id.llAgreement;
      LinearLayout llAgreement = rootView.findViewById(id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.tvStepThreeTips;
      TextView tvStepThreeTips = rootView.findViewById(id);
      if (tvStepThreeTips == null) {
        break missingId;
      }

      id = R.id.tvVerfiedHint;
      TextView tvVerfiedHint = rootView.findViewById(id);
      if (tvVerfiedHint == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      // Cast on assignment to TitleView, so a different view class under this id raises
      // ClassCastException instead of the missing-view error.
      TitleView viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast fails unless the layout root is
      // a ConstraintLayout.
      return new ActivityVerifiedStepThreeBinding((ConstraintLayout) rootView, btnStepThree,
          checkboxAgree, llAgreement, tvStepThreeTips, tvVerfiedHint, viewTitle);
    }
    // The message uses the resource name resolved from id, not the raw integer, so the failing
    // entry can be read directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
