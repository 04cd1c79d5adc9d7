/*
 * Wraps a settings-menu layout, whose root is a ConstraintLayout, and exposes nineteen child
 * views. They are six ImageViews, eight TextViews and five plain Views, each found by ID. inflate
 * inflates R.layout.view_pc_more_setting, optionally attaches it, and passes the root to bind.
 * bind checks the children one at a time in a fixed order: ImageViews first, then TextViews, then
 * plain Views, each group alphabetical. It stops at the first one missing and builds the binding
 * only when all nineteen are present.
 */
package com.rallerel.liveanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;

public final class ViewPcMoreSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * icVersionArrow takes the ic prefix where the other icons use iv, and bind looks it up by that
   * exact ID.
   */
  @NonNull
  public final ImageView icVersionArrow;

  @NonNull
  public final ImageView ivAboutUs;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivPrivacyPolicy;

  @NonNull
  public final ImageView ivProtectionGuide;

  @NonNull
  public final ImageView ivSafeguard;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvMoreSetting;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvProtectionGuide;

  @NonNull
  public final TextView tvSafeguard;

  @NonNull
  public final TextView tvVersion;

  /**
   * These five fields are typed as View, so bind accepts any view class under their IDs and
   * applies no cast.
   */
  @NonNull
  public final View viewFeedback;

  @NonNull
  public final View viewPrivacyPolicy;

  @NonNull
  public final View viewProtectionGuide;

  @NonNull
  public final View viewSafeguard;

  @NonNull
  public final View viewVersion;

  /**
   * The parameter order is positional, and the single call in bind passes its locals in this same
   * order. Reordering parameters of the same type here would silently swap fields, with no compile
   * error.
   */
  private ViewPcMoreSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icVersionArrow, @NonNull ImageView ivAboutUs,
      @NonNull ImageView ivFeedback, @NonNull ImageView ivPrivacyPolicy,
      @NonNull ImageView ivProtectionGuide, @NonNull ImageView ivSafeguard,
      @NonNull TextView tvAboutUs, @NonNull TextView tvCheckUpdate, @NonNull TextView tvFeedback,
      @NonNull TextView tvMoreSetting, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvProtectionGuide, @NonNull TextView tvSafeguard,
      @NonNull TextView tvVersion, @NonNull View viewFeedback, @NonNull View viewPrivacyPolicy,
      @NonNull View viewProtectionGuide, @NonNull View viewSafeguard, @NonNull View viewVersion) {
    this.rootView = rootView;
    this.icVersionArrow = icVersionArrow;
    this.ivAboutUs = ivAboutUs;
    this.ivFeedback = ivFeedback;
    this.ivPrivacyPolicy = ivPrivacyPolicy;
    this.ivProtectionGuide = ivProtectionGuide;
    this.ivSafeguard = ivSafeguard;
    this.tvAboutUs = tvAboutUs;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvFeedback = tvFeedback;
    this.tvMoreSetting = tvMoreSetting;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvProtectionGuide = tvProtectionGuide;
    this.tvSafeguard = tvSafeguard;
    this.tvVersion = tvVersion;
    this.viewFeedback = viewFeedback;
    this.viewPrivacyPolicy = viewPrivacyPolicy;
    this.viewProtectionGuide = viewProtectionGuide;
    this.viewSafeguard = viewSafeguard;
    this.viewVersion = viewVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPcMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPcMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only for layout params; attachment happens below, so the
    // returned root is the inflated view.
    View root = inflater.inflate(R.layout.view_pc_more_setting, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true must come with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPcMoreSettingBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup shares this block and the one id variable. A break leaves id at the ID that
    // failed, and the code after the block turns it into the exception message.
    missingId: {
      // The lookup order decides which missing view is reported. If both ivFeedback and tvVersion
      // were absent, only R.id.ivFeedback would be named, because it is checked first.
      id = R.id.icVersionArrow;
      ImageView icVersionArrow = (ImageView) rootView.findViewById(id);
      if (icVersionArrow == null) {
        break missingId;
      }

      id = R.id.ivAboutUs;
      ImageView ivAboutUs = (ImageView) rootView.findViewById(id);
      if (ivAboutUs == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      ImageView ivFeedback = (ImageView) rootView.findViewById(id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.ivPrivacyPolicy;
      ImageView ivPrivacyPolicy = (ImageView) rootView.findViewById(id);
      if (ivPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ivProtectionGuide;
      ImageView ivProtectionGuide = (ImageView) rootView.findViewById(id);
      if (ivProtectionGuide == null) {
        break missingId;
      }

      id = R.id.ivSafeguard;
      ImageView ivSafeguard = (ImageView) rootView.findViewById(id);
      if (ivSafeguard == null) {
        break missingId;
      }

      id = R.id.tvAboutUs;
      // The TextView lookups cast the result. A view with the right ID but an incompatible class
      // throws ClassCastException instead of taking the missing-ID path.
      TextView tvAboutUs = (TextView) rootView.findViewById(id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tvCheckUpdate;
      TextView tvCheckUpdate = (TextView) rootView.findViewById(id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = (TextView) rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvMoreSetting;
      TextView tvMoreSetting = (TextView) rootView.findViewById(id);
      if (tvMoreSetting == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = (TextView) rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvProtectionGuide;
      TextView tvProtectionGuide = (TextView) rootView.findViewById(id);
      if (tvProtectionGuide == null) {
        break missingId;
      }

      id = R.id.tvSafeguard;
      TextView tvSafeguard = (TextView) rootView.findViewById(id);
      if (tvSafeguard == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = (TextView) rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.viewFeedback;
      // No cast is needed for the View-typed children, so only their absence can make bind fail at
      // this stage.
      View viewFeedback = rootView.findViewById(id);
      if (viewFeedback == null) {
        break missingId;
      }

      id = R.id.viewPrivacyPolicy;
      View viewPrivacyPolicy = rootView.findViewById(id);
      if (viewPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.viewProtectionGuide;
      View viewProtectionGuide = rootView.findViewById(id);
      if (viewProtectionGuide == null) {
        break missingId;
      }

      id = R.id.viewSafeguard;
      View viewSafeguard = rootView.findViewById(id);
      if (viewSafeguard == null) {
        break missingId;
      }

      // This is the last lookup; passing it is the only route to the return statement below.
      id = R.id.viewVersion;
      View viewVersion = rootView.findViewById(id);
      if (viewVersion == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after all nineteen lookups. A
      // root of another type still fails here, with ClassCastException.
      return new ViewPcMoreSettingBinding((ConstraintLayout) rootView, icVersionArrow, ivAboutUs,
          ivFeedback, ivPrivacyPolicy, ivProtectionGuide, ivSafeguard, tvAboutUs, tvCheckUpdate,
          tvFeedback, tvMoreSetting, tvPrivacyPolicy, tvProtectionGuide, tvSafeguard, tvVersion,
          viewFeedback, viewPrivacyPolicy, viewProtectionGuide, viewSafeguard, viewVersion);
    }
    // getResourceName converts the int held in id into its resource name. For example, when the
    // sixth lookup fails, the message names R.id.ivSafeguard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
