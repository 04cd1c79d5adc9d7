/*
 * Binds layout_signal, a FrameLayout holding the ImageViews ivCellular and ivWifi, the
 * LinearLayout llCellular and the TextView tvCellular. inflate creates the hierarchy, and bind
 * resolves the four IDs in that order, constructing the binding only when all four exist. The
 * first absent ID stops the search and is reported by resource name in a NullPointerException.
 */
package com.rallerel.liveanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;

public final class LayoutSignalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCellular;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final LinearLayout llCellular;

  @NonNull
  public final TextView tvCellular;

  private LayoutSignalBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCellular,
      @NonNull ImageView ivWifi, @NonNull LinearLayout llCellular, @NonNull TextView tvCellular) {
    this.rootView = rootView;
    this.ivCellular = ivCellular;
    this.ivWifi = ivWifi;
    this.llCellular = llCellular;
    this.tvCellular = tvCellular;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving both layout params and placement to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. The root is added to parent by hand when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_signal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCellular;
      ImageView ivCellular = rootView.findViewById(id);
      if (ivCellular == null) {
        break missingId;
      }

      id = R.id.ivWifi;
      ImageView ivWifi = rootView.findViewById(id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.llCellular;
      LinearLayout llCellular = rootView.findViewById(id);
      if (llCellular == null) {
        break missingId;
      }

      id = R.id.tvCellular;
      TextView tvCellular = rootView.findViewById(id);
      if (tvCellular == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even after all four
      // lookups succeed.
      return new LayoutSignalBinding((FrameLayout) rootView, ivCellular, ivWifi, llCellular,
          tvCellular);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
