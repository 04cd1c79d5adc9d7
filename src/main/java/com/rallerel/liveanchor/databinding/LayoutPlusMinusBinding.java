/*
 * Binds layout_plus_minus, a ConstraintLayout with btnMinus, btnPlus and the TextView tvCount.
 * inflate creates the views, and bind looks up btnMinus, btnPlus and tvCount in turn. It builds
 * the binding only when all three exist and otherwise throws a NullPointerException with the
 * missing ID's name.
 */
package com.rallerel.liveanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;

public final class LayoutPlusMinusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnMinus and btnPlus are typed as plain View, so the layout may use any widget type for them.
   * Callers get only View methods, such as setting click listeners, unless they cast.
   */
  @NonNull
  public final View btnMinus;

  @NonNull
  public final View btnPlus;

  @NonNull
  public final TextView tvCount;

  private LayoutPlusMinusBinding(@NonNull ConstraintLayout rootView, @NonNull View btnMinus,
      @NonNull View btnPlus, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlusMinusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlusMinusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout params. Attaching happens only in the branch
    // below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_plus_minus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlusMinusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnMinus;
      View btnMinus = rootView.findViewById(id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      View btnPlus = rootView.findViewById(id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      return new LayoutPlusMinusBinding((ConstraintLayout) rootView, btnMinus, btnPlus, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
