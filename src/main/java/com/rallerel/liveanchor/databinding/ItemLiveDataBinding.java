/*
 * Collects typed references to the eleven child views of the item_live_data layout under a
 * ConstraintLayout root: a nested ConstraintLayout, a LinearLayout, eight TextViews and a plain
 * View. Both inflate overloads pass the new tree to bind. bind finds each child by ID in a fixed
 * order and constructs the instance only after all eleven lookups succeed; the first missing ID is
 * reported by name in a NullPointerException. Each reference is final and points into the single
 * tree that was bound.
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
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;

public final class ItemLiveDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDataOverview;

  @NonNull
  public final LinearLayout llPersonalCenter;

  @NonNull
  public final TextView tvAudienceNum;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLiveDuration;

  @NonNull
  public final TextView tvLiveSequence;

  @NonNull
  public final TextView tvLiveSession;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvNewFansNum;

  @NonNull
  public final TextView tvScoreIncome;

  /**
   * Typed as a plain View, so any view class under this ID satisfies the lookup.
   */
  @NonNull
  public final View viewVersion;

  private ItemLiveDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDataOverview, @NonNull LinearLayout llPersonalCenter,
      @NonNull TextView tvAudienceNum, @NonNull TextView tvDate, @NonNull TextView tvLiveDuration,
      @NonNull TextView tvLiveSequence, @NonNull TextView tvLiveSession,
      @NonNull TextView tvLiveTime, @NonNull TextView tvNewFansNum, @NonNull TextView tvScoreIncome,
      @NonNull View viewVersion) {
    this.rootView = rootView;
    this.clDataOverview = clDataOverview;
    this.llPersonalCenter = llPersonalCenter;
    this.tvAudienceNum = tvAudienceNum;
    this.tvDate = tvDate;
    this.tvLiveDuration = tvLiveDuration;
    this.tvLiveSequence = tvLiveSequence;
    this.tvLiveSession = tvLiveSession;
    this.tvLiveTime = tvLiveTime;
    this.tvNewFansNum = tvNewFansNum;
    this.tvScoreIncome = tvScoreIncome;
    this.viewVersion = viewVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and lets the next step attach, so the parent only supplies layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveDataBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    // id is assigned before every lookup and survives the labelled block, so after a break it
    // names the failed view. With the first nine children present and tvScoreIncome missing, id is
    // R.id.tvScoreIncome and viewVersion is never searched.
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

      id = R.id.tvAudienceNum;
      TextView tvAudienceNum = rootView.findViewById(id);
      if (tvAudienceNum == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLiveDuration;
      TextView tvLiveDuration = rootView.findViewById(id);
      if (tvLiveDuration == null) {
        break missingId;
      }

      id = R.id.tvLiveSequence;
      TextView tvLiveSequence = rootView.findViewById(id);
      if (tvLiveSequence == null) {
        break missingId;
      }

      id = R.id.tvLiveSession;
      TextView tvLiveSession = rootView.findViewById(id);
      if (tvLiveSession == null) {
        break missingId;
      }

      id = R.id.tvLiveTime;
      TextView tvLiveTime = rootView.findViewById(id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tvNewFansNum;
      TextView tvNewFansNum = rootView.findViewById(id);
      if (tvNewFansNum == null) {
        break missingId;
      }

      id = R.id.tvScoreIncome;
      TextView tvScoreIncome = rootView.findViewById(id);
      if (tvScoreIncome == null) {
        break missingId;
      }

      id = R.id.viewVersion;
      View viewVersion = rootView.findViewById(id);
      if (viewVersion == null) {
        break missingId;
      }

      // All eleven references are non-null here; the root cast throws ClassCastException unless
      // the root is a ConstraintLayout.
      return new ItemLiveDataBinding((ConstraintLayout) rootView, clDataOverview,
          llPersonalCenter, tvAudienceNum, tvDate, tvLiveDuration, tvLiveSequence, tvLiveSession,
          tvLiveTime, tvNewFansNum, tvScoreIncome, viewVersion);
    }
    // getResourceName converts the integer ID to a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
