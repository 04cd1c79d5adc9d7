/*
 * Gives direct access to the five child views of the item_user_info layout under a RelativeLayout
 * root: a Button, a SignVView, two TextViews and a UserAvatar. The inflate overloads and bind
 * share one path ending in bind, which finds every child by ID and throws with the name of the
 * first one missing.
 */
package com.rallerel.liveanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.widget.view.SignVView;
import com.rallerel.liveanchor.widget.view.UserAvatar;

public final class ItemUserInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final SignVView signVView;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final UserAvatar userAvatar;

  private ItemUserInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFollow,
      @NonNull SignVView signVView, @NonNull TextView tvIndex, @NonNull TextView tvUserName,
      @NonNull UserAvatar userAvatar) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.signVView = signVView;
    this.tvIndex = tvIndex;
    this.tvUserName = tvUserName;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent only supplies layout params, and it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    // Checks run in field order; if btnFollow and signVView exist but tvIndex does not, id stays
    // R.id.tvIndex and the last two lookups are skipped.
    missingId: {
      id = R.id.btnFollow;
      Button btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.signVView;
      SignVView signVView = rootView.findViewById(id);
      if (signVView == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      // The found view is assigned as a UserAvatar, so a different view class under this ID throws
      // ClassCastException.
      UserAvatar userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      // Every child is non-null here; the root must be a RelativeLayout for the cast.
      return new ItemUserInfoBinding((RelativeLayout) rootView, btnFollow, signVView, tvIndex,
          tvUserName, userAvatar);
    }
    // The failed ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
