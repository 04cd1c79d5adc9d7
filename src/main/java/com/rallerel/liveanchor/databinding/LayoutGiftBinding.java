/*
 * Binds layout_gift, a LinearLayout holding the ImageView ivGift and the TextViews tvGift and
 * tvGiftScore. inflate creates the hierarchy and passes the root to bind, which looks up the three
 * IDs in that order. The first missing one ends the search and raises a NullPointerException
 * naming it.
 */
package com.rallerel.liveanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;

public final class LayoutGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGiftScore;

  private LayoutGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGift,
      @NonNull TextView tvGift, @NonNull TextView tvGiftScore) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvGift = tvGift;
    this.tvGiftScore = tvGiftScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent when one is given. When attachToParent is true the root
    // is added here, so passing a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.layout_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivGift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = rootView.findViewById(id);
      if (tvGift == null) {
        break missingId;
      }

      // This lookup comes last, so a layout missing both tvGift and tvGiftScore reports tvGift,
      // the first one checked.
      id = R.id.tvGiftScore;
      TextView tvGiftScore = rootView.findViewById(id);
      if (tvGiftScore == null) {
        break missingId;
      }

      return new LayoutGiftBinding((LinearLayout) rootView, ivGift, tvGift, tvGiftScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
