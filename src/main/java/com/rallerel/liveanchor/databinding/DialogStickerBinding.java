/*
 * Binds the dialog_sticker layout's GridView and LinearLayout, found beneath a LinearLayout root,
 * to public final fields. bind resolves both ids in order and throws on the first one absent. The
 * inflate methods only create the tree and hand its root to bind.
 */
package com.rallerel.liveanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;

public final class DialogStickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvStickers;

  @NonNull
  public final LinearLayout llBottom;

  private DialogStickerBinding(@NonNull LinearLayout rootView, @NonNull GridView gvStickers,
      @NonNull LinearLayout llBottom) {
    this.rootView = rootView;
    this.gvStickers = gvStickers;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches addView on null and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.gvStickers;
      GridView gvStickers = (GridView) rootView.findViewById(id);
      if (gvStickers == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view. The root cast here throws
      // ClassCastException for a root of another type.
      return new DialogStickerBinding((LinearLayout) rootView, gvStickers, llBottom);
    }
    // If gvStickers is missing, id is still R.id.gvStickers and llBottom is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
