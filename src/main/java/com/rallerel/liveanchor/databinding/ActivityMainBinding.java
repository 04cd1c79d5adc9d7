package com.rallerel.liveanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Typed view references for the activity_main layout: the camera preview and the fragment
 * container over it. Both are required, so neither field is ever null.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final TXCloudVideoView videoView;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flMain,
      @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.flMain = flMain;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the root is left to attachToParent,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id is the id of the view that was not found.
    missingId: {
      id = R.id.flMain;
      FrameLayout flMain = rootView.findViewById(id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.videoView;
      TXCloudVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, flMain, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
