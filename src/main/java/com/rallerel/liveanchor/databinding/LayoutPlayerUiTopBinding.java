/*
 * Binds layout_player_ui_top, a RelativeLayout holding two Buttons, four UserAvatar views, the
 * ImageView ivHostUserAvatar, the RelativeLayout rlHost and two TextViews. The static inflate
 * overloads create the hierarchy and defer to bind, which resolves the ten IDs one after another
 * and passes them to the private constructor. Nothing is built unless all ten are found; the first
 * missing one ends binding with a NullPointerException naming its resource.
 */
package com.rallerel.liveanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.widget.view.UserAvatar;

public final class LayoutPlayerUiTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnMoreFans;

  /**
   * fansAvatar1 to fansAvatar4 are distinct views, each looked up by its own ID, so the layout
   * must define all four for bind to succeed.
   */
  @NonNull
  public final UserAvatar fansAvatar1;

  @NonNull
  public final UserAvatar fansAvatar2;

  @NonNull
  public final UserAvatar fansAvatar3;

  @NonNull
  public final UserAvatar fansAvatar4;

  @NonNull
  public final ImageView ivHostUserAvatar;

  @NonNull
  public final RelativeLayout rlHost;

  @NonNull
  public final TextView tvHostUserFansNumber;

  @NonNull
  public final TextView tvHostUserName;

  private LayoutPlayerUiTopBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnMoreFans, @NonNull UserAvatar fansAvatar1,
      @NonNull UserAvatar fansAvatar2, @NonNull UserAvatar fansAvatar3,
      @NonNull UserAvatar fansAvatar4, @NonNull ImageView ivHostUserAvatar,
      @NonNull RelativeLayout rlHost, @NonNull TextView tvHostUserFansNumber,
      @NonNull TextView tvHostUserName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnMoreFans = btnMoreFans;
    this.fansAvatar1 = fansAvatar1;
    this.fansAvatar2 = fansAvatar2;
    this.fansAvatar3 = fansAvatar3;
    this.fansAvatar4 = fansAvatar4;
    this.ivHostUserAvatar = ivHostUserAvatar;
    this.rlHost = rlHost;
    this.tvHostUserFansNumber = tvHostUserFansNumber;
    this.tvHostUserName = tvHostUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerUiTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout params, and the root
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerUiTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching. The explicit addView below is then the
    // only attach, which avoids adding the root twice.
    View root = inflater.inflate(R.layout.layout_player_ui_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerUiTopBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so the error path after the block knows
    // which one failed. If only tvHostUserName is absent, the first nine lookups succeed and the
    // message names tvHostUserName.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnMoreFans;
      Button btnMoreFans = rootView.findViewById(id);
      if (btnMoreFans == null) {
        break missingId;
      }

      id = R.id.fansAvatar1;
      UserAvatar fansAvatar1 = rootView.findViewById(id);
      if (fansAvatar1 == null) {
        break missingId;
      }

      id = R.id.fansAvatar2;
      UserAvatar fansAvatar2 = rootView.findViewById(id);
      if (fansAvatar2 == null) {
        break missingId;
      }

      id = R.id.fansAvatar3;
      UserAvatar fansAvatar3 = rootView.findViewById(id);
      if (fansAvatar3 == null) {
        break missingId;
      }

      id = R.id.fansAvatar4;
      UserAvatar fansAvatar4 = rootView.findViewById(id);
      if (fansAvatar4 == null) {
        break missingId;
      }

      id = R.id.ivHostUserAvatar;
      ImageView ivHostUserAvatar = rootView.findViewById(id);
      if (ivHostUserAvatar == null) {
        break missingId;
      }

      id = R.id.rlHost;
      RelativeLayout rlHost = rootView.findViewById(id);
      if (rlHost == null) {
        break missingId;
      }

      id = R.id.tvHostUserFansNumber;
      TextView tvHostUserFansNumber = rootView.findViewById(id);
      if (tvHostUserFansNumber == null) {
        break missingId;
      }

      id = R.id.tvHostUserName;
      TextView tvHostUserName = rootView.findViewById(id);
      if (tvHostUserName == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; a different root type throws ClassCastException
      // here after all lookups pass.
      return new LayoutPlayerUiTopBinding((RelativeLayout) rootView, btnClose, btnMoreFans,
          fansAvatar1, fansAvatar2, fansAvatar3, fansAvatar4, ivHostUserAvatar, rlHost,
          tvHostUserFansNumber, tvHostUserName);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
