/*
 * Binds layout_dressup, exposing its two LinearLayout containers, llBeauty and llSticker, as final
 * fields so callers need no findViewById calls. inflate builds the hierarchy and hands the root to
 * bind. bind resolves llBeauty first and then llSticker, and stops at the first ID it cannot find.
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

public final class LayoutDressupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBeauty;

  @NonNull
  public final LinearLayout llSticker;

  private LayoutDressupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBeauty,
      @NonNull LinearLayout llSticker) {
    this.rootView = rootView;
    this.llBeauty = llBeauty;
    this.llSticker = llSticker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDressupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDressupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the inflater from attaching, so the root is added
    // to parent at most once, by the branch below.
    View root = inflater.inflate(R.layout.layout_dressup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDressupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llBeauty;
      LinearLayout llBeauty = rootView.findViewById(id);
      if (llBeauty == null) {
        break missingId;
      }

      id = R.id.llSticker;
      LinearLayout llSticker = rootView.findViewById(id);
      if (llSticker == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Any other root type fails this cast with a
      // ClassCastException rather than the missing-view error.
      return new LayoutDressupBinding((LinearLayout) rootView, llBeauty, llSticker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
