/*
 * Binds layout_sign_v, whose LinearLayout root is also exposed as llSignV, together with the
 * tvSignVLevel TextView inside it. bind performs a single lookup; llSignV is taken from the root
 * itself rather than searched for.
 */
package com.rallerel.liveanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;

public final class LayoutSignVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSignV;

  @NonNull
  public final TextView tvSignVLevel;

  private LayoutSignVBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSignV,
      @NonNull TextView tvSignVLevel) {
    this.rootView = rootView;
    this.llSignV = llSignV;
    this.tvSignVLevel = tvSignVLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_sign_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignVBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view is llSignV, so this cast takes the place of a findViewById call. llSignV and
      // rootView end up referring to the same object, and a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llSignV = (LinearLayout) rootView;

      id = R.id.tvSignVLevel;
      TextView tvSignVLevel = rootView.findViewById(id);
      if (tvSignVLevel == null) {
        break missingId;
      }

      return new LayoutSignVBinding((LinearLayout) rootView, llSignV, tvSignVLevel);
    }
    // Only a missing tvSignVLevel can bring control here, since it is the one ID actually looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
