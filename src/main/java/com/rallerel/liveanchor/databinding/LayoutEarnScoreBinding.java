/*
 * Binds layout_earn_score, whose RelativeLayout root holds two TextViews that callers reach as
 * tvEarn1 and tvEarn2. Instances come only from the static factories. inflate creates the views,
 * and bind looks up both IDs and builds the instance only when both are present.
 */
package com.rallerel.liveanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;

public final class LayoutEarnScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvEarn1;

  @NonNull
  public final TextView tvEarn2;

  private LayoutEarnScoreBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvEarn1,
      @NonNull TextView tvEarn2) {
    this.rootView = rootView;
    this.tvEarn1 = tvEarn1;
    this.tvEarn2 = tvEarn2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEarnScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout params from a container
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEarnScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_earn_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEarnScoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvEarn1;
      TextView tvEarn1 = rootView.findViewById(id);
      if (tvEarn1 == null) {
        break missingId;
      }

      id = R.id.tvEarn2;
      TextView tvEarn2 = rootView.findViewById(id);
      if (tvEarn2 == null) {
        break missingId;
      }

      return new LayoutEarnScoreBinding((RelativeLayout) rootView, tvEarn1, tvEarn2);
    }
    // Because id is updated before each lookup, it names the one that failed. For example, if
    // tvEarn1 is found but tvEarn2 is not, the message carries tvEarn2's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
