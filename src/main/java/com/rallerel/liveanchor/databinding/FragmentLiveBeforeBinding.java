/*
 * Binds the fragment_live_before layout to final fields. Its ConstraintLayout root holds a Button,
 * an EditText, three ImageViews, a LinearLayout, a nested ConstraintLayout, five RadioButtons, a
 * RadioGroup and three TextViews. inflate inflates the layout and hands the root to bind. bind
 * resolves all sixteen children by id in field order and throws a NullPointerException naming the
 * first one that is missing. The layout's top view has to be a ConstraintLayout, since getRoot and
 * bind both rely on that type.
 */
package com.rallerel.liveanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;

public final class FragmentLiveBeforeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBeginLive;

  /**
   * A nested ConstraintLayout that is distinct from rootView; bind looks it up by id rather than
   * reusing the root.
   */
  @NonNull
  public final ConstraintLayout clUserCover;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivColse;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llSwitchCamera;

  /**
   * Each of the five RadioButtons is bound as its own field, separately from rgShare, so each
   * needs its own id in the layout; bind does not check where they sit in the tree.
   */
  @NonNull
  public final RadioButton rbQQ;

  @NonNull
  public final RadioButton rbQZone;

  @NonNull
  public final RadioButton rbSina;

  @NonNull
  public final RadioButton rbWX;

  @NonNull
  public final RadioButton rbWXCircle;

  @NonNull
  public final RadioGroup rgShare;

  @NonNull
  public final TextView tvBeauty;

  @NonNull
  public final TextView tvCoverTitle;

  @NonNull
  public final TextView tvMine;

  private FragmentLiveBeforeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBeginLive, @NonNull ConstraintLayout clUserCover,
      @NonNull EditText etTitle, @NonNull ImageView ivColse, @NonNull ImageView ivSwitchCamera,
      @NonNull ImageView ivUserAvatar, @NonNull LinearLayout llSwitchCamera,
      @NonNull RadioButton rbQQ, @NonNull RadioButton rbQZone, @NonNull RadioButton rbSina,
      @NonNull RadioButton rbWX, @NonNull RadioButton rbWXCircle, @NonNull RadioGroup rgShare,
      @NonNull TextView tvBeauty, @NonNull TextView tvCoverTitle, @NonNull TextView tvMine) {
    this.rootView = rootView;
    this.btnBeginLive = btnBeginLive;
    this.clUserCover = clUserCover;
    this.etTitle = etTitle;
    this.ivColse = ivColse;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivUserAvatar = ivUserAvatar;
    this.llSwitchCamera = llSwitchCamera;
    this.rbQQ = rbQQ;
    this.rbQZone = rbQZone;
    this.rbSina = rbSina;
    this.rbWX = rbWX;
    this.rbWXCircle = rbWXCircle;
    this.rgShare = rgShare;
    this.tvBeauty = tvBeauty;
    this.tvCoverTitle = tvCoverTitle;
    this.tvMine = tvMine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent, so the caller must place getRoot into a container.
   */
  @NonNull
  public static FragmentLiveBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so the root's layout params match it; the attach
    // happens in addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_live_before, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any tree inflated from fragment_live_before; findViewById searches the root and all
   * of its descendants for each id.
   */
  @NonNull
  public static FragmentLiveBeforeBinding bind(@NonNull View rootView) {
    int id;
    // The sixteen lookups run in field order; the first null breaks out of the labeled block with
    // id still naming that view, so only a tree with every child present reaches the constructor
    // call.
    missingId: {
      id = R.id.btnBeginLive;
      Button btnBeginLive = (Button) rootView.findViewById(id);
      if (btnBeginLive == null) {
        break missingId;
      }

      id = R.id.clUserCover;
      ConstraintLayout clUserCover = (ConstraintLayout) rootView.findViewById(id);
      if (clUserCover == null) {
        break missingId;
      }

      id = R.id.etTitle;
      // The cast requires an EditText or a subclass under this id; a plain TextView there throws
      // ClassCastException instead of the missing-view error.
      EditText etTitle = (EditText) rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivColse;
      ImageView ivColse = (ImageView) rootView.findViewById(id);
      if (ivColse == null) {
        break missingId;
      }

      id = R.id.ivSwitchCamera;
      ImageView ivSwitchCamera = (ImageView) rootView.findViewById(id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = (ImageView) rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llSwitchCamera;
      LinearLayout llSwitchCamera = (LinearLayout) rootView.findViewById(id);
      if (llSwitchCamera == null) {
        break missingId;
      }

      id = R.id.rbQQ;
      RadioButton rbQQ = (RadioButton) rootView.findViewById(id);
      if (rbQQ == null) {
        break missingId;
      }

      id = R.id.rbQZone;
      RadioButton rbQZone = (RadioButton) rootView.findViewById(id);
      if (rbQZone == null) {
        break missingId;
      }

      id = R.id.rbSina;
      RadioButton rbSina = (RadioButton) rootView.findViewById(id);
      if (rbSina == null) {
        break missingId;
      }

      id = R.id.rbWX;
      RadioButton rbWX = (RadioButton) rootView.findViewById(id);
      if (rbWX == null) {
        break missingId;
      }

      id = R.id.rbWXCircle;
      RadioButton rbWXCircle = (RadioButton) rootView.findViewById(id);
      if (rbWXCircle == null) {
        break missingId;
      }

      id = R.id.rgShare;
      RadioGroup rgShare = (RadioGroup) rootView.findViewById(id);
      if (rgShare == null) {
        break missingId;
      }

      id = R.id.tvBeauty;
      TextView tvBeauty = (TextView) rootView.findViewById(id);
      if (tvBeauty == null) {
        break missingId;
      }

      id = R.id.tvCoverTitle;
      TextView tvCoverTitle = (TextView) rootView.findViewById(id);
      if (tvCoverTitle == null) {
        break missingId;
      }

      id = R.id.tvMine;
      TextView tvMine = (TextView) rootView.findViewById(id);
      if (tvMine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found, so a wrong root
      // type surfaces at this point.
      return new FragmentLiveBeforeBinding((ConstraintLayout) rootView, btnBeginLive, clUserCover,
          etTitle, ivColse, ivSwitchCamera, ivUserAvatar, llSwitchCamera, rbQQ, rbQZone, rbSina,
          rbWX, rbWXCircle, rgShare, tvBeauty, tvCoverTitle, tvMine);
    }
    // For example, if tvMine were absent after the other fifteen lookups succeeded, id would equal
    // R.id.tvMine here and the message would end with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
