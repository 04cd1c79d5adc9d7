/*
 * Wraps the item_chat_comment layout, a FrameLayout holding a SignVView and a TextView, in an
 * object with direct references to both. Every entry point funnels into bind, so an instance
 * exists only when both children were found.
 */
package com.rallerel.liveanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.widget.view.SignVView;

public final class ItemChatCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SignVView signV;

  @NonNull
  public final TextView tvContent;

  private ItemChatCommentBinding(@NonNull FrameLayout rootView, @NonNull SignVView signV,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.signV = signV;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatCommentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    // signV is checked before tvContent, so when both are missing the error names signV.
    missingId: {
      id = R.id.signV;
      SignVView signV = rootView.findViewById(id);
      if (signV == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a FrameLayout; otherwise it throws
      // ClassCastException.
      return new ItemChatCommentBinding((FrameLayout) rootView, signV, tvContent);
    }
    // After a break, id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
