/*
 * Binds the item_black_list layout, rooted at a ConstraintLayout, to typed references for its
 * button, image and text views. Inflating and binding an existing view both go through bind, which
 * either finds all three children or throws.
 */
package com.rallerel.liveanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;

public final class ItemBlackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBackout;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final TextView tvUserName;

  private ItemBlackListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBackout,
      @NonNull ImageView ivHeadImg, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnBackout = btnBackout;
    this.ivHeadImg = ivHeadImg;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens in the next step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    // Lookups run in order and stop at the first null: with btnBackout present and ivHeadImg
    // absent, id is left at R.id.ivHeadImg and tvUserName is never looked up.
    missingId: {
      id = R.id.btnBackout;
      Button btnBackout = rootView.findViewById(id);
      if (btnBackout == null) {
        break missingId;
      }

      id = R.id.ivHeadImg;
      ImageView ivHeadImg = rootView.findViewById(id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemBlackListBinding((ConstraintLayout) rootView, btnBackout, ivHeadImg,
          tvUserName);
    }
    // getResourceName maps the integer ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
