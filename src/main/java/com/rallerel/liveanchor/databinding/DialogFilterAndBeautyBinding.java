/*
 * Gives callers typed access to the thirteen views of the dialog_filter_and_beauty layout, among
 * them six RadioButtons, two RadioGroups, a RecyclerView and a SeekBar. Either inflate method
 * creates the tree and passes its root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind looks up every view by id in a fixed order and throws on the first one that is
 * absent, so a returned binding never holds a null field.
 */
package com.rallerel.liveanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;

public final class DialogFilterAndBeautyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final RadioButton rbBeauty;

  @NonNull
  public final RadioButton rbBigEye;

  @NonNull
  public final RadioButton rbBuffing;

  @NonNull
  public final RadioButton rbFaceLift;

  @NonNull
  public final RadioButton rbFilter;

  @NonNull
  public final RadioButton rbWhite;

  @NonNull
  public final RadioGroup rgBeauty;

  @NonNull
  public final RadioGroup rgFilter;

  /**
   * Typed as RecyclerView, so the view under this id must be a RecyclerView or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView scrollViewFilter;

  @NonNull
  public final SeekBar seekbarBeauty;

  @NonNull
  public final TextView tvReset;

  /**
   * Takes the root plus each child in the same order bind finds them. It is private, so every
   * instance has passed bind's null checks first.
   */
  private DialogFilterAndBeautyBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivReset,
      @NonNull RadioButton rbBeauty, @NonNull RadioButton rbBigEye, @NonNull RadioButton rbBuffing,
      @NonNull RadioButton rbFaceLift, @NonNull RadioButton rbFilter, @NonNull RadioButton rbWhite,
      @NonNull RadioGroup rgBeauty, @NonNull RadioGroup rgFilter,
      @NonNull RecyclerView scrollViewFilter, @NonNull SeekBar seekbarBeauty,
      @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivReset = ivReset;
    this.rbBeauty = rbBeauty;
    this.rbBigEye = rbBigEye;
    this.rbBuffing = rbBuffing;
    this.rbFaceLift = rbFaceLift;
    this.rbFilter = rbFilter;
    this.rbWhite = rbWhite;
    this.rgBeauty = rgBeauty;
    this.rgFilter = rgFilter;
    this.scrollViewFilter = scrollViewFilter;
    this.seekbarBeauty = seekbarBeauty;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterAndBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterAndBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater never attaches. When attachToParent is true,
    // the addView below does the attaching, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_filter_and_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterAndBeautyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.clContent;
      // Each lookup searches the whole subtree under rootView, and the cast runs before the null
      // check. A null result casts without error, but a view of another type under this id throws
      // ClassCastException instead of producing the missing-view message.
      ConstraintLayout clContent = (ConstraintLayout) rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivReset;
      ImageView ivReset = (ImageView) rootView.findViewById(id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.rbBeauty;
      RadioButton rbBeauty = (RadioButton) rootView.findViewById(id);
      if (rbBeauty == null) {
        break missingId;
      }

      id = R.id.rbBigEye;
      RadioButton rbBigEye = (RadioButton) rootView.findViewById(id);
      if (rbBigEye == null) {
        break missingId;
      }

      id = R.id.rbBuffing;
      RadioButton rbBuffing = (RadioButton) rootView.findViewById(id);
      if (rbBuffing == null) {
        break missingId;
      }

      id = R.id.rbFaceLift;
      RadioButton rbFaceLift = (RadioButton) rootView.findViewById(id);
      if (rbFaceLift == null) {
        break missingId;
      }

      id = R.id.rbFilter;
      RadioButton rbFilter = (RadioButton) rootView.findViewById(id);
      if (rbFilter == null) {
        break missingId;
      }

      id = R.id.rbWhite;
      RadioButton rbWhite = (RadioButton) rootView.findViewById(id);
      if (rbWhite == null) {
        break missingId;
      }

      id = R.id.rgBeauty;
      RadioGroup rgBeauty = (RadioGroup) rootView.findViewById(id);
      if (rgBeauty == null) {
        break missingId;
      }

      id = R.id.rgFilter;
      RadioGroup rgFilter = (RadioGroup) rootView.findViewById(id);
      if (rgFilter == null) {
        break missingId;
      }

      id = R.id.scrollViewFilter;
      RecyclerView scrollViewFilter = (RecyclerView) rootView.findViewById(id);
      if (scrollViewFilter == null) {
        break missingId;
      }

      id = R.id.seekbarBeauty;
      SeekBar seekbarBeauty = (SeekBar) rootView.findViewById(id);
      if (seekbarBeauty == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = (TextView) rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast here throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new DialogFilterAndBeautyBinding((LinearLayout) rootView, clContent, ivReset, rbBeauty,
          rbBigEye, rbBuffing, rbFaceLift, rbFilter, rbWhite, rgBeauty, rgFilter, scrollViewFilter,
          seekbarBeauty, tvReset);
    }
    // Because ids are tried in declaration order, only the first missing one is reported. With
    // clContent and ivReset present but rbBeauty absent, the message names rbBeauty even if later
    // views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
