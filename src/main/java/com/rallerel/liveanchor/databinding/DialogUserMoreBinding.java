/*
 * Binds the dialog_user_more layout, holding its LinearLayout root, a bottom LinearLayout and four
 * TextViews as final fields. Callers get a binding from inflate, which inflates the layout and
 * calls bind, or from bind used directly on an existing tree. bind checks the five children in
 * field order and throws a NullPointerException on the first one it cannot find.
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

public final class DialogUserMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * rlBottom is declared and cast as a LinearLayout, so the layout must put a LinearLayout or a
   * subclass under this id.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvUserMute;

  private DialogUserMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlBottom,
      @NonNull TextView tvBlock, @NonNull TextView tvCancel, @NonNull TextView tvReport,
      @NonNull TextView tvUserMute) {
    this.rootView = rootView;
    this.rlBottom = rlBottom;
    this.tvBlock = tvBlock;
    this.tvCancel = tvCancel;
    this.tvReport = tvReport;
    this.tvUserMute = tvUserMute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller has to place the returned root
   * into a hierarchy.
   */
  @NonNull
  public static DialogUserMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserMoreBinding bind(@NonNull View rootView) {
    // A binding is returned only after all five lookups are non-null; otherwise control leaves the
    // labeled block with id set to the failing view, and the code after the block throws.
    int id;
    missingId: {
      id = R.id.rlBottom;
      LinearLayout rlBottom = (LinearLayout) rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tvBlock;
      TextView tvBlock = (TextView) rootView.findViewById(id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = (TextView) rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvUserMute;
      TextView tvUserMute = (TextView) rootView.findViewById(id);
      if (tvUserMute == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match the type that getRoot declares, so a different
      // top view fails here.
      return new DialogUserMoreBinding((LinearLayout) rootView, rlBottom, tvBlock, tvCancel,
          tvReport, tvUserMute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
