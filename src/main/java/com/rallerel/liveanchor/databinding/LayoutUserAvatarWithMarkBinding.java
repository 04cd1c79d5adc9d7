/*
 * Wraps the avatar layout, whose root is a ConstraintLayout, and holds typed references to its two
 * ImageViews. Callers get an instance in one of two ways: inflate, which inflates
 * R.layout.layout_user_avatar_with_mark and passes the result to bind, or bind called directly on
 * a view tree that already exists. bind looks up each child by ID once, in a fixed order, and
 * throws as soon as one is absent. So every public field is non-null once the object exists.
 */
package com.rallerel.liveanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;

public final class LayoutUserAvatarWithMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMemberMark;

  @NonNull
  public final ImageView ivUserCardAvatar;

  /**
   * Private, so an instance only comes from bind, after every lookup has succeeded.
   */
  private LayoutUserAvatarWithMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMemberMark, @NonNull ImageView ivUserCardAvatar) {
    this.rootView = rootView;
    this.ivMemberMark = ivMemberMark;
    this.ivUserCardAvatar = ivUserCardAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserAvatarWithMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserAvatarWithMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and attaching is left to
    // the next step. The returned view is therefore the inflated root and not the parent.
    View root = inflater.inflate(R.layout.layout_user_avatar_with_mark, parent, false);
    if (attachToParent) {
      // parent is marked nullable but is dereferenced here, so passing attachToParent as true
      // needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserAvatarWithMarkBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the ID being searched for.
    // For example, if ivMemberMark is found but ivUserCardAvatar is not, the message names
    // R.id.ivUserCardAvatar.
    missingId: {
      id = R.id.ivMemberMark;
      ImageView ivMemberMark = (ImageView) rootView.findViewById(id);
      if (ivMemberMark == null) {
        break missingId;
      }

      id = R.id.ivUserCardAvatar;
      ImageView ivUserCardAvatar = (ImageView) rootView.findViewById(id);
      if (ivUserCardAvatar == null) {
        break missingId;
      }

      // The cast assumes the view passed in is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutUserAvatarWithMarkBinding((ConstraintLayout) rootView, ivMemberMark,
          ivUserCardAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
