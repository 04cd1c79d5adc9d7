/*
 * Wraps a LinearLayout-rooted watermark layout that exposes two TextViews, tvId and tvTime.
 * inflate inflates R.layout.layout_water_mark_host, optionally attaches it, and delegates to bind.
 * bind looks both views up in that order and throws on the first one absent, so the binding is
 * only built when both exist.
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

public final class LayoutWaterMarkHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvTime;

  private LayoutWaterMarkHostBinding(@NonNull LinearLayout rootView, @NonNull TextView tvId,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvId = tvId;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaterMarkHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaterMarkHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root its layout params, while the actual attachment is
    // left to the conditional below.
    View root = inflater.inflate(R.layout.layout_water_mark_host, parent, false);
    if (attachToParent) {
      // parent is dereferenced when attaching, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaterMarkHostBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that the error path after the block reports the one
    // that failed. If tvId exists but tvTime does not, the message names R.id.tvTime.
    missingId: {
      id = R.id.tvId;
      TextView tvId = (TextView) rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new LayoutWaterMarkHostBinding((LinearLayout) rootView, tvId, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
