package com.telnezo.jp.assignments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnezo.jp.assignments.R;

/**
 * Binding for video_playback_layout. The root view is itself the FrameLayout exposed as
 * videoPlaybackLayout, and exoPause and exoPlay are required children.
 */
public final class VideoPlaybackLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final FrameLayout videoPlaybackLayout;

  private VideoPlaybackLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay, @NonNull FrameLayout videoPlaybackLayout) {
    this.rootView = rootView;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.videoPlaybackLayout = videoPlaybackLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlaybackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlaybackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, and the add happens below. Passing
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.video_playback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlaybackLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last ID looked up, so the message after the block names the first view that
    // came back null.
    int id;
    missingId: {
      id = R.id.exo_pause;
      ImageButton exoPause = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      // The root is used as this FrameLayout directly. A root of any other type fails the cast.
      FrameLayout videoPlaybackLayout = (FrameLayout) rootView;

      return new VideoPlaybackLayoutBinding((FrameLayout) rootView, exoPause, exoPlay,
          videoPlaybackLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
