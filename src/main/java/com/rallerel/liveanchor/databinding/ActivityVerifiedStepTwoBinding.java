/*
 * Binds the activity_verified_step_two layout. It inflates that layout, or takes a given root, and
 * resolves five required views by id through bind, the single path that builds an instance. A
 * lookup that finds nothing ends binding at once with a NullPointerException naming the missing
 * id. A returned binding therefore always has every field set.
 */
package com.rallerel.liveanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.widget.view.TitleView;

public final class ActivityVerifiedStepTwoBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStepTwo;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final TextView tvVerfiedHint;

  @NonNull
  public final TitleView viewTitle;

  /**
   * Called only from bind, after every argument has been checked for null.
   */
  private ActivityVerifiedStepTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStepTwo, @NonNull EditText etIdCard, @NonNull EditText etUserName,
      @NonNull TextView tvVerfiedHint, @NonNull TitleView viewTitle) {
    this.rootView = rootView;
    this.btnStepTwo = btnStepTwo;
    this.etIdCard = etIdCard;
    this.etUserName = etUserName;
    this.tvVerfiedHint = tvVerfiedHint;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifiedStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifiedStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment is left to the next
    // step, so inflate returns the layout root for bind.
    View root = inflater.inflate(R.layout.activity_verified_step_two, parent, false);
    // Needs a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifiedStepTwoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The order is btnStepTwo, etIdCard, etUserName, tvVerfiedHint, viewTitle; the first one
    // missing leaves its id in id, and the views after it are skipped.
    missingId: {
      id = R.id.btnStepTwo;
      Button btnStepTwo = rootView.findViewById(id);
      if (btnStepTwo == null) {
        break missingId;
      }

      id = R.id.etIdCard;
      EditText etIdCard = rootView.findViewById(id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.tvVerfiedHint;
      TextView tvVerfiedHint = rootView.findViewById(id);
      if (tvVerfiedHint == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      TitleView viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityVerifiedStepTwoBinding((ConstraintLayout) rootView, btnStepTwo, etIdCard,
          etUserName, tvVerfiedHint, viewTitle);
    }
    // getResourceName converts the id left from the failed step into its entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
