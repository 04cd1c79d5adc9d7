/*
 * Wraps a layout whose root view is itself a ProgressBar and exposes that same view under a second
 * name, myProfileTracker. inflate inflates R.layout.view_progress_horizontal and delegates to
 * bind. bind rejects a null root, then casts it once for each field, with no child lookups.
 */
package com.rallerel.liveanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;

public final class ViewProgressHorizontalBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  /**
   * Holds the same object as rootView, because bind assigns it from the root rather than finding a
   * child by ID.
   */
  @NonNull
  public final ProgressBar myProfileTracker;

  private ViewProgressHorizontalBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar myProfileTracker) {
    this.rootView = rootView;
    this.myProfileTracker = myProfileTracker;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching waits for the flag on the next line.
    View root = inflater.inflate(R.layout.view_progress_horizontal, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressHorizontalBinding bind(@NonNull View rootView) {
    // No findViewById call would otherwise dereference rootView, and casting null succeeds. So
    // this check is the only thing that stops a null root from yielding a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ProgressBar throws ClassCastException here. The second cast below then
    // cannot fail, since it is applied to the same object.
    ProgressBar myProfileTracker = (ProgressBar) rootView;

    return new ViewProgressHorizontalBinding((ProgressBar) rootView, myProfileTracker);
  }
}
