/*
 * Binds the dialog_share layout, a LinearLayout root with six LinearLayouts beneath it, to public
 * fields. The inflate methods produce the tree, and bind checks each of the six ids in order,
 * throwing a NullPointerException that names the first absent one. Only when all six are found
 * does the private constructor run, and the root stays private behind getRoot.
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

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llQzone;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final LinearLayout llWechatCircle;

  @NonNull
  public final LinearLayout llWeibo;

  /**
   * Every parameter after the root has the same type, so only the order in bind's final call ties
   * each view to the right field.
   */
  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llQq,
      @NonNull LinearLayout llQzone, @NonNull LinearLayout llShare, @NonNull LinearLayout llWechat,
      @NonNull LinearLayout llWechatCircle, @NonNull LinearLayout llWeibo) {
    this.rootView = rootView;
    this.llQq = llQq;
    this.llQzone = llQzone;
    this.llShare = llShare;
    this.llWechat = llWechat;
    this.llWechatCircle = llWechatCircle;
    this.llWeibo = llWeibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no layout params taken from a container until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    // Adding here, rather than through the inflater's attach flag, keeps root pointing at the
    // inflated view; an attaching inflate would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.llQq;
      LinearLayout llQq = (LinearLayout) rootView.findViewById(id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.llQzone;
      LinearLayout llQzone = (LinearLayout) rootView.findViewById(id);
      if (llQzone == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = (LinearLayout) rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llWechat;
      LinearLayout llWechat = (LinearLayout) rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.llWechatCircle;
      LinearLayout llWechatCircle = (LinearLayout) rootView.findViewById(id);
      if (llWechatCircle == null) {
        break missingId;
      }

      id = R.id.llWeibo;
      LinearLayout llWeibo = (LinearLayout) rootView.findViewById(id);
      if (llWeibo == null) {
        break missingId;
      }

      return new DialogShareBinding((LinearLayout) rootView, llQq, llQzone, llShare, llWechat,
          llWechatCircle, llWeibo);
    }
    // For example, if llQq, llQzone and llShare resolve but llWechat does not, id is R.id.llWechat
    // and neither llWechatCircle nor llWeibo is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
