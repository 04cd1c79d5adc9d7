/*
 * Binds the item_report_dialog layout, a LinearLayout root with one TextView, tvReport. Inflating
 * and binding an existing view both go through bind, which returns an instance only if tvReport is
 * found.
 */
package com.rallerel.liveanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;

public final class ItemReportDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReport;

  private ItemReportDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; the parent, if any, only sets its layout params, and it must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    // With only one lookup, a break always leaves id equal to R.id.tvReport.
    missingId: {
      id = R.id.tvReport;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ItemReportDialogBinding((LinearLayout) rootView, tvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
