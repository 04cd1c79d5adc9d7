/*
 * Gives typed access to the seven child views of the item_chat_status layout under a LinearLayout
 * root, including an AlignTextView and a SignVView. Callers inflate the layout or bind an existing
 * root. bind checks each child in field order and builds the instance only after all seven are
 * found; otherwise it throws with the name of the first missing ID. The references do not change
 * after construction.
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
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.widget.view.AlignTextView;
import com.rallerel.liveanchor.widget.view.SignVView;

public final class ItemChatStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final SignVView signV;

  @NonNull
  public final AlignTextView tvComment;

  @NonNull
  public final TextView tvMaohao;

  @NonNull
  public final TextView tvNameAndSendGift;

  @NonNull
  public final TextView tvNameAndShareDesc;

  @NonNull
  public final TextView tvNameAndStatus;

  private ItemChatStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGift,
      @NonNull SignVView signV, @NonNull AlignTextView tvComment, @NonNull TextView tvMaohao,
      @NonNull TextView tvNameAndSendGift, @NonNull TextView tvNameAndShareDesc,
      @NonNull TextView tvNameAndStatus) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.signV = signV;
    this.tvComment = tvComment;
    this.tvMaohao = tvMaohao;
    this.tvNameAndSendGift = tvNameAndSendGift;
    this.tvNameAndShareDesc = tvNameAndShareDesc;
    this.tvNameAndStatus = tvNameAndStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the root is added at most once, by the addView below; a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_chat_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatStatusBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    // Each lookup writes id before calling findViewById, so a break leaves id at the failing ID;
    // for example, if tvComment is missing, id is R.id.tvComment and the four text views after it
    // are not searched.
    missingId: {
      id = R.id.ivGift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.signV;
      SignVView signV = rootView.findViewById(id);
      if (signV == null) {
        break missingId;
      }

      id = R.id.tvComment;
      // The generic result of findViewById is assigned to AlignTextView here, so a view of another
      // type under this ID throws ClassCastException.
      AlignTextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvMaohao;
      TextView tvMaohao = rootView.findViewById(id);
      if (tvMaohao == null) {
        break missingId;
      }

      id = R.id.tvNameAndSendGift;
      TextView tvNameAndSendGift = rootView.findViewById(id);
      if (tvNameAndSendGift == null) {
        break missingId;
      }

      id = R.id.tvNameAndShareDesc;
      TextView tvNameAndShareDesc = rootView.findViewById(id);
      if (tvNameAndShareDesc == null) {
        break missingId;
      }

      id = R.id.tvNameAndStatus;
      TextView tvNameAndStatus = rootView.findViewById(id);
      if (tvNameAndStatus == null) {
        break missingId;
      }

      // Reached only once all seven children are non-null.
      return new ItemChatStatusBinding((LinearLayout) rootView, ivGift, signV, tvComment, tvMaohao,
          tvNameAndSendGift, tvNameAndShareDesc, tvNameAndStatus);
    }
    // Resolving the ID to a name needs the root's Resources; the name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
