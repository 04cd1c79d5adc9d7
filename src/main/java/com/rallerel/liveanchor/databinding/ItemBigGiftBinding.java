/*
 * Holds typed references to the seven child views of the item_big_gift layout under its
 * RelativeLayout root. Both inflate overloads end in bind, which looks up every child by ID and
 * builds the instance only when all of them are found; otherwise it throws with the name of the
 * first missing ID. The fields are final and set once, so an instance stays tied to the one view
 * tree it was bound from.
 */
package com.rallerel.liveanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.widget.view.SignVView;

public final class ItemBigGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final RelativeLayout rlMainBg;

  @NonNull
  public final SignVView signV;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvName;

  private ItemBigGiftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivGift, @NonNull RelativeLayout rlMainBg, @NonNull SignVView signV,
      @NonNull TextView tvCount, @NonNull TextView tvGiftName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGift = ivGift;
    this.rlMainBg = rlMainBg;
    this.signV = signV;
    this.tvCount = tvCount;
    this.tvGiftName = tvGiftName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root itself, so the parent only supplies layout
    // params; with attachToParent true the parent must be non-null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.item_big_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigGiftBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    // id is declared outside the labelled block so that after a break it still holds the failed
    // ID; if ivAvatar and ivGift are found but rlMainBg is not, the message names rlMainBg.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.rlMainBg;
      RelativeLayout rlMainBg = rootView.findViewById(id);
      if (rlMainBg == null) {
        break missingId;
      }

      id = R.id.signV;
      SignVView signV = rootView.findViewById(id);
      if (signV == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemBigGiftBinding((RelativeLayout) rootView, ivAvatar, ivGift, rlMainBg, signV,
          tvCount, tvGiftName, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
