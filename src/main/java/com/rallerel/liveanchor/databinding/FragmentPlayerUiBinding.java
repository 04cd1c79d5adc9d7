/*
 * Binds the fragment_player_ui layout, whose RelativeLayout root holds a chat view, a dress-up
 * view, a sticker FrameLayout, a praise view, a reward layout, a TextView and three included
 * sub-layouts. inflate inflates the layout and calls bind. bind finds each child by id in field
 * order and wraps the root view of each included sub-layout in that layout's own binding class.
 * bind throws a NullPointerException naming the first id at this level that is absent.
 */
package com.rallerel.liveanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.chat.SimpleChatView;
import com.rallerel.liveanchor.gift.RewardLayout;
import com.rallerel.liveanchor.widget.view.DressUpView;
import com.rallerel.liveanchor.widget.view.PraiseIconView;

public final class FragmentPlayerUiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleChatView chatView;

  @NonNull
  public final DressUpView dressUpContainer;

  @NonNull
  public final FrameLayout flStickerContainer;

  /**
   * Holds a nested binding rather than a view; it is built from the view found under
   * R.id.layoutBottom, and the views inside it are reached through it.
   */
  @NonNull
  public final LayoutPlayerUiBottomBinding layoutBottom;

  @NonNull
  public final LayoutPlayerUiTopBinding layoutTop;

  @NonNull
  public final LayoutWaterMarkHostBinding layoutWaterMark;

  @NonNull
  public final PraiseIconView praiseView;

  @NonNull
  public final RewardLayout rewardLayout;

  @NonNull
  public final TextView tvStickerDeleteArea;

  private FragmentPlayerUiBinding(@NonNull RelativeLayout rootView, @NonNull SimpleChatView chatView,
      @NonNull DressUpView dressUpContainer, @NonNull FrameLayout flStickerContainer,
      @NonNull LayoutPlayerUiBottomBinding layoutBottom, @NonNull LayoutPlayerUiTopBinding layoutTop,
      @NonNull LayoutWaterMarkHostBinding layoutWaterMark, @NonNull PraiseIconView praiseView,
      @NonNull RewardLayout rewardLayout, @NonNull TextView tvStickerDeleteArea) {
    this.rootView = rootView;
    this.chatView = chatView;
    this.dressUpContainer = dressUpContainer;
    this.flStickerContainer = flStickerContainer;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.layoutWaterMark = layoutWaterMark;
    this.praiseView = praiseView;
    this.rewardLayout = rewardLayout;
    this.tvStickerDeleteArea = tvStickerDeleteArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while
    // leaving the attach to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_player_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerUiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chatView;
      SimpleChatView chatView = (SimpleChatView) rootView.findViewById(id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.dressUpContainer;
      DressUpView dressUpContainer = (DressUpView) rootView.findViewById(id);
      if (dressUpContainer == null) {
        break missingId;
      }

      id = R.id.flStickerContainer;
      FrameLayout flStickerContainer = (FrameLayout) rootView.findViewById(id);
      if (flStickerContainer == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      // Looked up as a plain View because only the nested binding needs a concrete type; the check
      // here covers only the include's root id.
      View layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }
      // Only the include's root was checked above; handling the views inside it is left to
      // LayoutPlayerUiBottomBinding.bind, which runs at once, before layoutTop is looked up.
      LayoutPlayerUiBottomBinding binding_layoutBottom = LayoutPlayerUiBottomBinding.bind(layoutBottom);

      id = R.id.layoutTop;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutPlayerUiTopBinding binding_layoutTop = LayoutPlayerUiTopBinding.bind(layoutTop);

      id = R.id.layoutWaterMark;
      View layoutWaterMark = rootView.findViewById(id);
      if (layoutWaterMark == null) {
        break missingId;
      }
      // The three included bindings are built in the order bottom, top, water mark, each right
      // after its own root is found and before the next lookup starts.
      LayoutWaterMarkHostBinding binding_layoutWaterMark = LayoutWaterMarkHostBinding.bind(layoutWaterMark);

      id = R.id.praiseView;
      PraiseIconView praiseView = (PraiseIconView) rootView.findViewById(id);
      if (praiseView == null) {
        break missingId;
      }

      id = R.id.rewardLayout;
      RewardLayout rewardLayout = (RewardLayout) rootView.findViewById(id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.tvStickerDeleteArea;
      TextView tvStickerDeleteArea = (TextView) rootView.findViewById(id);
      if (tvStickerDeleteArea == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match getRoot's type, and the three nested bindings
      // are passed in place of their raw views.
      return new FragmentPlayerUiBinding((RelativeLayout) rootView, chatView, dressUpContainer,
          flStickerContainer, binding_layoutBottom, binding_layoutTop, binding_layoutWaterMark,
          praiseView, rewardLayout, tvStickerDeleteArea);
    }
    // id holds the last id tried at this level, so the message names an include's root or a direct
    // child, never a view inside an include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
