/*
 * Binds one item of the filter_view_item layout: an icon, a title TextView, and a LinearLayout
 * root that also serves as the llItem field. inflate inflates the layout and calls bind. bind
 * finds the icon and the title by id and throws a NullPointerException naming the first one that
 * is absent.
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

/**
 * 滤镜
 */
public final class FilterViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Always the same object as rootView, so any change made through llItem applies to the whole
   * item.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvBeautyTitle;

  private FilterViewItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llItem, @NonNull TextView tvBeautyTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llItem = llItem;
    this.tvBeautyTitle = tvBeautyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; parent is passed to the inflater so the root
    // gets matching layout params, but adding the root is done separately.
    View root = inflater.inflate(R.layout.filter_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // llItem is the root view of the layout itself
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tvBeautyTitle;
      TextView tvBeautyTitle = (TextView) rootView.findViewById(id);
      if (tvBeautyTitle == null) {
        break missingId;
      }

      // llItem comes from the same cast, so a root that is not a LinearLayout already fails with
      // ClassCastException right after the icon lookup, before reaching this line.
      return new FilterViewItemBinding((LinearLayout) rootView, ivIcon, llItem, tvBeautyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
