/*
 * Binds layout_player_ui_bottom, a RelativeLayout with five ImageViews, the RelativeLayout
 * rlPraiseContainer and the TextView tvPraiseCount, all exposed as public final fields. Callers
 * create it through inflate, or call bind on a root they already have; either way bind resolves
 * all seven IDs before the constructor runs. If any lookup returns null, no binding is built and a
 * NullPointerException carrying that view's resource name is thrown.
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

/**
 * Holds only the references taken at bind time; nothing here tracks later changes to the
 * hierarchy.
 */
public final class LayoutPlayerUiBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBeauty;

  @NonNull
  public final ImageView ivMoreInfo;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final ImageView ivSendGift;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout rlPraiseContainer;

  @NonNull
  public final TextView tvPraiseCount;

  private LayoutPlayerUiBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBeauty, @NonNull ImageView ivMoreInfo, @NonNull ImageView ivPraise,
      @NonNull ImageView ivSendGift, @NonNull ImageView ivShare,
      @NonNull RelativeLayout rlPraiseContainer, @NonNull TextView tvPraiseCount) {
    this.rootView = rootView;
    this.ivBeauty = ivBeauty;
    this.ivMoreInfo = ivMoreInfo;
    this.ivPraise = ivPraise;
    this.ivSendGift = ivSendGift;
    this.ivShare = ivShare;
    this.rlPraiseContainer = rlPraiseContainer;
    this.tvPraiseCount = tvPraiseCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerUiBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerUiBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. The root joins parent through addView below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_player_ui_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerUiBottomBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, ivBeauty through tvPraiseCount. If ivPraise is missing, for
    // example, the chain stops there, later views are never searched, and only ivPraise is
    // reported.
    missingId: {
      id = R.id.ivBeauty;
      ImageView ivBeauty = rootView.findViewById(id);
      if (ivBeauty == null) {
        break missingId;
      }

      id = R.id.ivMoreInfo;
      ImageView ivMoreInfo = rootView.findViewById(id);
      if (ivMoreInfo == null) {
        break missingId;
      }

      id = R.id.ivPraise;
      ImageView ivPraise = rootView.findViewById(id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.ivSendGift;
      ImageView ivSendGift = rootView.findViewById(id);
      if (ivSendGift == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rlPraiseContainer;
      RelativeLayout rlPraiseContainer = rootView.findViewById(id);
      if (rlPraiseContainer == null) {
        break missingId;
      }

      id = R.id.tvPraiseCount;
      TextView tvPraiseCount = rootView.findViewById(id);
      if (tvPraiseCount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Otherwise a ClassCastException
      // is thrown even when all seven views were found.
      return new LayoutPlayerUiBottomBinding((RelativeLayout) rootView, ivBeauty, ivMoreInfo,
          ivPraise, ivSendGift, ivShare, rlPraiseContainer, tvPraiseCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
