/*
 * Wraps a layout whose root is a LinearLayout and exposes no child views, only the root through
 * getRoot. inflate inflates R.layout.view_personal_center_data and hands the result to bind. bind
 * checks only that the root is non-null before wrapping it.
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

public final class ViewPersonalCenterDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewPersonalCenterDataBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonalCenterDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPersonalCenterDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached separately, so bind always receives
    // the inflated view.
    View root = inflater.inflate(R.layout.view_personal_center_data, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPersonalCenterDataBinding bind(@NonNull View rootView) {
    // There is no child lookup to dereference rootView, and casting null succeeds in Java. Without
    // this check, a null argument would produce a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a LinearLayout throws ClassCastException here.
    return new ViewPersonalCenterDataBinding((LinearLayout) rootView);
  }
}
