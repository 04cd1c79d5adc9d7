/*
 * Binds the activity_verified_step_one layout. Both inflate overloads funnel into bind, which
 * fetches seven required views by id in a fixed order and builds the binding only when all of them
 * are present. The first absent id stops the lookup and is reported through a
 * NullPointerException, so callers never receive a binding with missing fields.
 */
package com.rallerel.liveanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.widget.view.TitleView;

public final class ActivityVerifiedStepOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetVerifiedCode;

  @NonNull
  public final Button btnStepOne;

  @NonNull
  public final ConstraintLayout clGetVerCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifCode;

  @NonNull
  public final TextView tvVerfiedHint;

  @NonNull
  public final TitleView viewTitle;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityVerifiedStepOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetVerifiedCode, @NonNull Button btnStepOne,
      @NonNull ConstraintLayout clGetVerCode, @NonNull EditText etPhone,
      @NonNull EditText etVerifCode, @NonNull TextView tvVerfiedHint,
      @NonNull TitleView viewTitle) {
    this.rootView = rootView;
    this.btnGetVerifiedCode = btnGetVerifiedCode;
    this.btnStepOne = btnStepOne;
    this.clGetVerCode = clGetVerCode;
    this.etPhone = etPhone;
    this.etVerifCode = etVerifCode;
    this.tvVerfiedHint = tvVerfiedHint;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifiedStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which leaves the root detached and without
    // layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifiedStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; attaching separately
    // below keeps bind working on that root rather than on the parent.
    View root = inflater.inflate(R.layout.activity_verified_step_one, parent, false);
    // A true flag with a null parent fails at addView, so a parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifiedStepOneBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // If etPhone were absent, lookups would stop there, id would hold R.id.etPhone, and
    // etVerifCode onward would not be searched.
    missingId: {
      id = R.id.btnGetVerifiedCode;
      Button btnGetVerifiedCode = rootView.findViewById(id);
      if (btnGetVerifiedCode == null) {
        break missingId;
      }

      id = R.id.btnStepOne;
      Button btnStepOne = rootView.findViewById(id);
      if (btnStepOne == null) {
        break missingId;
      }

      id = R.id.clGetVerCode;
      ConstraintLayout clGetVerCode = rootView.findViewById(id);
      if (clGetVerCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etVerifCode;
      EditText etVerifCode = rootView.findViewById(id);
      if (etVerifCode == null) {
        break missingId;
      }

      id = R.id.tvVerfiedHint;
      TextView tvVerfiedHint = rootView.findViewById(id);
      if (tvVerfiedHint == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      // findViewById returns a generic type that is cast on assignment, so a view with this id but
      // of another class would throw ClassCastException rather than break out.
      TitleView viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityVerifiedStepOneBinding((ConstraintLayout) rootView, btnGetVerifiedCode,
          btnStepOne, clGetVerCode, etPhone, etVerifCode, tvVerfiedHint, viewTitle);
    }
    // id still holds the value set just before the failed lookup, so the resource name identifies
    // exactly which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
