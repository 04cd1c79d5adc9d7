/*
 * Binds the dialog_more layout, whose root must be a LinearLayout, to ten typed fields: a
 * ConstraintLayout, two ImageViews, four LinearLayouts and three TextViews. The inflate overloads
 * produce the view tree, and bind resolves each id in the order the fields are declared. It fails
 * fast with a NullPointerException naming the first absent id. Since the constructor is private
 * and the fields are final, a binding always holds the same non-null views it was bound with.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;

public final class DialogMoreBinding implements ViewBinding {
  /**
   * rootView is private and reachable only through getRoot, while the children below are public
   * final fields read directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llManagement;

  @NonNull
  public final LinearLayout llOverturn;

  @NonNull
  public final LinearLayout llSilence;

  @NonNull
  public final TextView tvMoreLabel;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvSwitchCamera;

  /**
   * The argument order matches the lookup order in bind. Swapping two same-typed parameters here
   * would compile but bind the wrong views.
   */
  private DialogMoreBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clContent,
      @NonNull ImageView ivSound, @NonNull ImageView ivSwitchCamera, @NonNull LinearLayout llChat,
      @NonNull LinearLayout llManagement, @NonNull LinearLayout llOverturn,
      @NonNull LinearLayout llSilence, @NonNull TextView tvMoreLabel, @NonNull TextView tvSound,
      @NonNull TextView tvSwitchCamera) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivSound = ivSound;
    this.ivSwitchCamera = ivSwitchCamera;
    this.llChat = llChat;
    this.llManagement = llManagement;
    this.llOverturn = llOverturn;
    this.llSilence = llSilence;
    this.tvMoreLabel = tvMoreLabel;
    this.tvSound = tvSound;
    this.tvSwitchCamera = tvSwitchCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is created unattached and without layout params
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // leaving the attach decision to the flag below.
    View root = inflater.inflate(R.layout.dialog_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.clContent;
      // Finds a view with this id anywhere beneath rootView, rootView included. If two views share
      // an id, the first match in the tree wins.
      ConstraintLayout clContent = (ConstraintLayout) rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivSound;
      ImageView ivSound = (ImageView) rootView.findViewById(id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.ivSwitchCamera;
      ImageView ivSwitchCamera = (ImageView) rootView.findViewById(id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.llChat;
      LinearLayout llChat = (LinearLayout) rootView.findViewById(id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.llManagement;
      LinearLayout llManagement = (LinearLayout) rootView.findViewById(id);
      if (llManagement == null) {
        break missingId;
      }

      id = R.id.llOverturn;
      LinearLayout llOverturn = (LinearLayout) rootView.findViewById(id);
      if (llOverturn == null) {
        break missingId;
      }

      id = R.id.llSilence;
      LinearLayout llSilence = (LinearLayout) rootView.findViewById(id);
      if (llSilence == null) {
        break missingId;
      }

      id = R.id.tvMoreLabel;
      TextView tvMoreLabel = (TextView) rootView.findViewById(id);
      if (tvMoreLabel == null) {
        break missingId;
      }

      id = R.id.tvSound;
      TextView tvSound = (TextView) rootView.findViewById(id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.tvSwitchCamera;
      TextView tvSwitchCamera = (TextView) rootView.findViewById(id);
      if (tvSwitchCamera == null) {
        break missingId;
      }

      // rootView itself is cast only here, so a non-LinearLayout root throws ClassCastException
      // after all ten child lookups have succeeded.
      return new DialogMoreBinding((LinearLayout) rootView, clContent, ivSound, ivSwitchCamera,
          llChat, llManagement, llOverturn, llSilence, tvMoreLabel, tvSound, tvSwitchCamera);
    }
    // With clContent through llOverturn present and llSilence absent, id is R.id.llSilence here.
    // The message then ends with its resource name, and the last three lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
