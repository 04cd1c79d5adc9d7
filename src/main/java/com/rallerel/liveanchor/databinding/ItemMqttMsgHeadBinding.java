/*
 * Wraps the item_mqtt_msg_head layout, whose FrameLayout root is the only view referenced, so bind
 * needs no child lookups.
 */
package com.rallerel.liveanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;

public final class ItemMqttMsgHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemMqttMsgHeadBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMqttMsgHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMqttMsgHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_mqtt_msg_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMqttMsgHeadBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else here would touch rootView, so a null would pass the cast
    // and be stored; this check rejects it first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new ItemMqttMsgHeadBinding((FrameLayout) rootView);
  }
}
