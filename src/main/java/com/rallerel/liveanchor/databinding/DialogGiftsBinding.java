/*
 * Binds the dialog_gifts layout to typed fields: a PageListView, a LinearLayout, a RelativeLayout
 * and a TextView under a LinearLayout root. inflate creates the tree and hands it to bind, which
 * finds each view by id and throws, naming the first one it cannot find. A binding is therefore
 * only built with all four views present.
 */
package com.rallerel.liveanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.widget.view.PageListView;

public final class DialogGiftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind casts the view under this id to PageListView, so the layout must use that class or a
   * subclass there.
   */
  @NonNull
  public final PageListView listView;

  @NonNull
  public final LinearLayout llNoGifts;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvGiftListLabel;

  private DialogGiftsBinding(@NonNull LinearLayout rootView, @NonNull PageListView listView,
      @NonNull LinearLayout llNoGifts, @NonNull RelativeLayout rlBottom,
      @NonNull TextView tvGiftListLabel) {
    this.rootView = rootView;
    this.listView = listView;
    this.llNoGifts = llNoGifts;
    this.rlBottom = rlBottom;
    this.tvGiftListLabel = tvGiftListLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gifts, parent, false);
    // Attaching is done here rather than by the inflater, so bind always receives the inflated
    // root itself, not the parent that an attaching inflate would return.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.listView;
      PageListView listView = (PageListView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.llNoGifts;
      LinearLayout llNoGifts = (LinearLayout) rootView.findViewById(id);
      if (llNoGifts == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = (RelativeLayout) rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tvGiftListLabel;
      TextView tvGiftListLabel = (TextView) rootView.findViewById(id);
      if (tvGiftListLabel == null) {
        break missingId;
      }

      return new DialogGiftsBinding((LinearLayout) rootView, listView, llNoGifts, rlBottom,
          tvGiftListLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still names the lookup that failed. For example, when listView and llNoGifts are found
    // but rlBottom is not, the message carries rlBottom's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
