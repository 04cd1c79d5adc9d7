/*
 * Wraps a title-bar layout and exposes a back ImageView, a title TextView and a plain View,
 * together with the root itself under a second name. inflate inflates R.layout.part_title_view and
 * passes the root to bind. bind takes headBar straight from the root and looks up the other three
 * children by ID in a fixed order. It throws on the first one missing, so the binding only exists
 * when all four references are non-null.
 */
package com.rallerel.liveanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;

public final class PartTitleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills it from the root instead of from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout headBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private PartTitleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headBar, @NonNull ImageView ivBack, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without being attached, so the layout params are set but
    // the view returned is the inflated root.
    View root = inflater.inflate(R.layout.part_title_view, parent, false);
    if (attachToParent) {
      // Attaching dereferences parent, so a null parent must be paired with attachToParent false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartTitleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This line is a cast with no lookup, so no null check follows. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any ID is checked.
      ConstraintLayout headBar = (ConstraintLayout) rootView;

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // viewLine is kept as a plain View, so any view type with this ID is accepted with no cast.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView and headBar are passed the same object; the repeated cast cannot fail, because
      // the earlier cast already succeeded.
      return new PartTitleViewBinding((ConstraintLayout) rootView, headBar, ivBack, tvTitle,
          viewLine);
    }
    // id still holds the last ID that was tried. For example, if ivBack and tvTitle are found but
    // viewLine is not, the message names R.id.viewLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
