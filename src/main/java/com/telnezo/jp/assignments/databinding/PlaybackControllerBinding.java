/*
 * Wraps the playback_controller layout, whose root must be an ExoPlayer PlayerView, as a plain
 * ViewBinding without data binding. The inflate overloads always inflate without attaching, add
 * the view to parent themselves if asked, and then pass it to bind. bind rejects null and casts
 * the view.
 */
package com.telnezo.jp.assignments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.telnezo.jp.assignments.R;

public final class PlaybackControllerBinding implements ViewBinding {
  @NonNull
  private final PlayerView rootView;

  private PlaybackControllerBinding(@NonNull PlayerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below gives the same result either way. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.playback_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackControllerBinding bind(@NonNull View rootView) {
    // Fails early with a named exception instead of letting the cast pass null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not a PlayerView.
    return new PlaybackControllerBinding((PlayerView) rootView);
  }
}
