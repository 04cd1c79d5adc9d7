/*
 * Binds the views of the dialog_user_card layout to typed final fields, so callers reach them
 * without doing their own lookups. A binding comes either from inflate, which builds the layout
 * and hands its root to bind, or from bind applied to an existing view tree. bind looks up all
 * fifteen child views by id in field order. It throws a NullPointerException naming the first one
 * that is absent, so every field of a returned binding is non-null.
 */
package com.rallerel.liveanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.widget.view.SignVView;
import com.rallerel.liveanchor.widget.view.UserAvatar;

/**
 * The constructor is private, so bind is the only way an instance is made; the fields are final,
 * so a binding points at the same view objects for its whole life.
 */
public final class DialogUserCardBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAtHim;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final Button btnUserPage;

  @NonNull
  public final ImageView ivUserMore;

  @NonNull
  public final LinearLayout llCardBottom;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final SignVView signVView;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFantuan;

  @NonNull
  public final TextView tvUserDesc;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final UserAvatar userAvatar;

  /**
   * Declared as a plain View, so bind does no cast here and accepts a view of any type under this
   * id.
   */
  @NonNull
  public final View vAllScreenDeviceView;

  private DialogUserCardBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAtHim,
      @NonNull Button btnFollow, @NonNull Button btnUserPage, @NonNull ImageView ivUserMore,
      @NonNull LinearLayout llCardBottom, @NonNull LinearLayout llFans,
      @NonNull LinearLayout llUserName, @NonNull SignVView signVView, @NonNull TextView tvAttention,
      @NonNull TextView tvFans, @NonNull TextView tvFantuan, @NonNull TextView tvUserDesc,
      @NonNull TextView tvUserName, @NonNull UserAvatar userAvatar,
      @NonNull View vAllScreenDeviceView) {
    this.rootView = rootView;
    this.btnAtHim = btnAtHim;
    this.btnFollow = btnFollow;
    this.btnUserPage = btnUserPage;
    this.ivUserMore = ivUserMore;
    this.llCardBottom = llCardBottom;
    this.llFans = llFans;
    this.llUserName = llUserName;
    this.signVView = signVView;
    this.tvAttention = tvAttention;
    this.tvFans = tvFans;
    this.tvFantuan = tvFantuan;
    this.tvUserDesc = tvUserDesc;
    this.tvUserName = tvUserName;
    this.userAvatar = userAvatar;
    this.vAllScreenDeviceView = vAllScreenDeviceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static DialogUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent, while leaving the actual attach to the next step; parent must be non-null
    // whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout; findViewById matches the root itself as well
   * as any descendant, and returns the first view found for each id.
   */
  @NonNull
  public static DialogUserCardBinding bind(@NonNull View rootView) {
    // Holds the id being checked at each step, so that when a lookup fails, the code after the
    // labeled block knows which view was absent.
    int id;
    // The labeled block is an early exit: each null lookup breaks out to the throw below, and only
    // a run in which every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.btnAtHim;
      // The cast assumes a Button under this id; a view of another type there raises
      // ClassCastException rather than the missing-view error.
      Button btnAtHim = (Button) rootView.findViewById(id);
      if (btnAtHim == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      Button btnFollow = (Button) rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnUserPage;
      Button btnUserPage = (Button) rootView.findViewById(id);
      if (btnUserPage == null) {
        break missingId;
      }

      id = R.id.ivUserMore;
      ImageView ivUserMore = (ImageView) rootView.findViewById(id);
      if (ivUserMore == null) {
        break missingId;
      }

      id = R.id.llCardBottom;
      LinearLayout llCardBottom = (LinearLayout) rootView.findViewById(id);
      if (llCardBottom == null) {
        break missingId;
      }

      id = R.id.llFans;
      LinearLayout llFans = (LinearLayout) rootView.findViewById(id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.llUserName;
      LinearLayout llUserName = (LinearLayout) rootView.findViewById(id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.signVView;
      SignVView signVView = (SignVView) rootView.findViewById(id);
      if (signVView == null) {
        break missingId;
      }

      id = R.id.tvAttention;
      TextView tvAttention = (TextView) rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tvFans;
      TextView tvFans = (TextView) rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tvFantuan;
      TextView tvFantuan = (TextView) rootView.findViewById(id);
      if (tvFantuan == null) {
        break missingId;
      }

      id = R.id.tvUserDesc;
      TextView tvUserDesc = (TextView) rootView.findViewById(id);
      if (tvUserDesc == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      UserAvatar userAvatar = (UserAvatar) rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.vAllScreenDeviceView;
      View vAllScreenDeviceView = rootView.findViewById(id);
      if (vAllScreenDeviceView == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only at this point, so a tree with a different top view
      // fails here even after every child was found.
      return new DialogUserCardBinding((RelativeLayout) rootView, btnAtHim, btnFollow, btnUserPage,
          ivUserMore, llCardBottom, llFans, llUserName, signVView, tvAttention, tvFans, tvFantuan,
          tvUserDesc, tvUserName, userAvatar, vAllScreenDeviceView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // for example, a tree lacking btnFollow reports a name ending in id/btnFollow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
