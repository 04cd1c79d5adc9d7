/*
 * Holds typed references to the views of the activity_personal_center layout, so callers can skip
 * repeated id lookups. Both inflate overloads end in bind, and a caller may also hand an already
 * inflated root to bind directly. bind looks up every required view by id and gives them all to
 * the private constructor. If any id is absent, the lookup stops and a NullPointerException naming
 * that id is thrown, so a partly filled binding is never returned. The viewMoreSetting entry is
 * stored as a nested ViewPcMoreSettingBinding rather than as a raw view.
 */
package com.rallerel.liveanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.widget.view.UserAvatar;

/**
 * Every field is final and set once in the constructor, so the references stay fixed for the life
 * of the binding.
 */
public final class ActivityPersonalCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clLiveSetting;

  @NonNull
  public final ConstraintLayout clPersonalCenter;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMostDataArrow;

  @NonNull
  public final ImageView ivPersonalDataBg;

  @NonNull
  public final UserAvatar ivUserAvatar;

  @NonNull
  public final LinearLayout llPersonalCenter;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBlackListManage;

  @NonNull
  public final TextView tvFanceNum;

  @NonNull
  public final TextView tvLiveSetting;

  @NonNull
  public final TextView tvMoreData;

  @NonNull
  public final TextView tvScoreIncome;

  @NonNull
  public final TextView tvTotalFans;

  @NonNull
  public final TextView tvTotalLiveTimes;

  @NonNull
  public final TextView tvUserName;

  /**
   * Holds the nested binding built from the included view, so its children are reached through
   * this object instead of through a plain View.
   */
  @NonNull
  public final ViewPcMoreSettingBinding viewMoreSetting;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityPersonalCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clLiveSetting, @NonNull ConstraintLayout clPersonalCenter,
      @NonNull ImageView ivBack, @NonNull ImageView ivMostDataArrow,
      @NonNull ImageView ivPersonalDataBg, @NonNull UserAvatar ivUserAvatar,
      @NonNull LinearLayout llPersonalCenter, @NonNull ScrollView scrollView,
      @NonNull TextView tvBlackListManage, @NonNull TextView tvFanceNum,
      @NonNull TextView tvLiveSetting, @NonNull TextView tvMoreData, @NonNull TextView tvScoreIncome,
      @NonNull TextView tvTotalFans, @NonNull TextView tvTotalLiveTimes,
      @NonNull TextView tvUserName, @NonNull ViewPcMoreSettingBinding viewMoreSetting) {
    this.rootView = rootView;
    this.clLiveSetting = clLiveSetting;
    this.clPersonalCenter = clPersonalCenter;
    this.ivBack = ivBack;
    this.ivMostDataArrow = ivMostDataArrow;
    this.ivPersonalDataBg = ivPersonalDataBg;
    this.ivUserAvatar = ivUserAvatar;
    this.llPersonalCenter = llPersonalCenter;
    this.scrollView = scrollView;
    this.tvBlackListManage = tvBlackListManage;
    this.tvFanceNum = tvFanceNum;
    this.tvLiveSetting = tvLiveSetting;
    this.tvMoreData = tvMoreData;
    this.tvScoreIncome = tvScoreIncome;
    this.tvTotalFans = tvTotalFans;
    this.tvTotalLiveTimes = tvTotalLiveTimes;
    this.tvUserName = tvUserName;
    this.viewMoreSetting = viewMoreSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params for the
    // root from it. attachToRoot is kept false so that inflate returns the layout's own root
    // rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_personal_center, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalCenterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labelled block lets each failed lookup skip the return while id still holds the id just
    // tried. For example, if clLiveSetting and clPersonalCenter are found but ivBack is not, id
    // equals R.id.ivBack and no later view is searched.
    missingId: {
      id = R.id.clLiveSetting;
      // findViewById searches rootView and all of its descendants, so a view may sit at any depth
      // in the layout.
      ConstraintLayout clLiveSetting = rootView.findViewById(id);
      if (clLiveSetting == null) {
        break missingId;
      }

      id = R.id.clPersonalCenter;
      ConstraintLayout clPersonalCenter = rootView.findViewById(id);
      if (clPersonalCenter == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMostDataArrow;
      ImageView ivMostDataArrow = rootView.findViewById(id);
      if (ivMostDataArrow == null) {
        break missingId;
      }

      id = R.id.ivPersonalDataBg;
      ImageView ivPersonalDataBg = rootView.findViewById(id);
      if (ivPersonalDataBg == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      UserAvatar ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llPersonalCenter;
      LinearLayout llPersonalCenter = rootView.findViewById(id);
      if (llPersonalCenter == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBlackListManage;
      TextView tvBlackListManage = rootView.findViewById(id);
      if (tvBlackListManage == null) {
        break missingId;
      }

      id = R.id.tvFanceNum;
      TextView tvFanceNum = rootView.findViewById(id);
      if (tvFanceNum == null) {
        break missingId;
      }

      id = R.id.tvLiveSetting;
      TextView tvLiveSetting = rootView.findViewById(id);
      if (tvLiveSetting == null) {
        break missingId;
      }

      id = R.id.tvMoreData;
      TextView tvMoreData = rootView.findViewById(id);
      if (tvMoreData == null) {
        break missingId;
      }

      id = R.id.tvScoreIncome;
      TextView tvScoreIncome = rootView.findViewById(id);
      if (tvScoreIncome == null) {
        break missingId;
      }

      id = R.id.tvTotalFans;
      TextView tvTotalFans = rootView.findViewById(id);
      if (tvTotalFans == null) {
        break missingId;
      }

      id = R.id.tvTotalLiveTimes;
      TextView tvTotalLiveTimes = rootView.findViewById(id);
      if (tvTotalLiveTimes == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewMoreSetting;
      View viewMoreSetting = rootView.findViewById(id);
      if (viewMoreSetting == null) {
        break missingId;
      }
      // The included view is passed to ViewPcMoreSettingBinding.bind, and the constructor stores
      // that binding rather than the View.
      ViewPcMoreSettingBinding binding_viewMoreSetting = ViewPcMoreSettingBinding.bind(viewMoreSetting);

      // A root of any other type than RelativeLayout would raise ClassCastException here.
      return new ActivityPersonalCenterBinding((RelativeLayout) rootView, clLiveSetting,
          clPersonalCenter, ivBack, ivMostDataArrow, ivPersonalDataBg, ivUserAvatar,
          llPersonalCenter, scrollView, tvBlackListManage, tvFanceNum, tvLiveSetting, tvMoreData,
          tvScoreIncome, tvTotalFans, tvTotalLiveTimes, tvUserName, binding_viewMoreSetting);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, which keeps its @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
