/*
 * Gives the activity_live_data layout's views to callers as typed fields, so callers need not look
 * them up themselves. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up ten required children by id in a fixed order and creates the binding only when all ten
 * are found; otherwise it throws and names the first missing id. The binding and the tree share
 * the same view objects.
 */
package com.rallerel.liveanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.widget.view.TitleView;

public final class ActivityLiveDataBinding implements ViewBinding {
  /**
   * The inflated root itself, taken from bind's argument by a cast rather than found by id, and
   * returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDataOverview;

  @NonNull
  public final LinearLayout llPersonalCenter;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final TextView tvDataHint;

  @NonNull
  public final TextView tvDataOverviewLabel;

  @NonNull
  public final TextView tvHistoricalDataLabel;

  @NonNull
  public final TextView tvScoreIncome;

  @NonNull
  public final TextView tvTotalFans;

  @NonNull
  public final TextView tvTotalLiveTimes;

  @NonNull
  public final TitleView viewTitle;

  private ActivityLiveDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDataOverview, @NonNull LinearLayout llPersonalCenter,
      @NonNull RecyclerView rcList, @NonNull TextView tvDataHint,
      @NonNull TextView tvDataOverviewLabel, @NonNull TextView tvHistoricalDataLabel,
      @NonNull TextView tvScoreIncome, @NonNull TextView tvTotalFans,
      @NonNull TextView tvTotalLiveTimes, @NonNull TitleView viewTitle) {
    this.rootView = rootView;
    this.clDataOverview = clDataOverview;
    this.llPersonalCenter = llPersonalCenter;
    this.rcList = rcList;
    this.tvDataHint = tvDataHint;
    this.tvDataOverviewLabel = tvDataOverviewLabel;
    this.tvHistoricalDataLabel = tvHistoricalDataLabel;
    this.tvScoreIncome = tvScoreIncome;
    this.tvTotalFans = tvTotalFans;
    this.tvTotalLiveTimes = tvTotalLiveTimes;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false lets the parent supply layout params while this
    // method decides about attaching. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_live_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveDataBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view when one is absent.
    int id;
    // A failed lookup breaks out of this labeled block, skips the return and reaches the throw.
    // The lookup order decides which id is reported: if rcList and viewTitle are both absent, id
    // holds R.id.rcList at the break, so the message names rcList.
    missingId: {
      id = R.id.clDataOverview;
      ConstraintLayout clDataOverview = rootView.findViewById(id);
      if (clDataOverview == null) {
        break missingId;
      }

      id = R.id.llPersonalCenter;
      LinearLayout llPersonalCenter = rootView.findViewById(id);
      if (llPersonalCenter == null) {
        break missingId;
      }

      id = R.id.rcList;
      RecyclerView rcList = rootView.findViewById(id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tvDataHint;
      TextView tvDataHint = rootView.findViewById(id);
      if (tvDataHint == null) {
        break missingId;
      }

      id = R.id.tvDataOverviewLabel;
      TextView tvDataOverviewLabel = rootView.findViewById(id);
      if (tvDataOverviewLabel == null) {
        break missingId;
      }

      id = R.id.tvHistoricalDataLabel;
      TextView tvHistoricalDataLabel = rootView.findViewById(id);
      if (tvHistoricalDataLabel == null) {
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

      id = R.id.viewTitle;
      TitleView viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // The view passed to bind must be a ConstraintLayout; any other type throws
      // ClassCastException here, after all ten children were found.
      return new ActivityLiveDataBinding((ConstraintLayout) rootView, clDataOverview,
          llPersonalCenter, rcList, tvDataHint, tvDataOverviewLabel, tvHistoricalDataLabel,
          tvScoreIncome, tvTotalFans, tvTotalLiveTimes, viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
