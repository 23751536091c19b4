/*
 * Declares typed references for the audio player layout: a button image and an equalizer view. All
 * static inflate and bind overloads resolve the same audio_player_view layout through
 * ViewDataBinding. The overloads without a component argument substitute DataBindingUtil's default
 * component and delegate to the deprecated ones, so every path ends in inflateInternal or the
 * superclass bind.
 */
package com.telnezo.jp.assignments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.assignments.R;
import com.telnezo.jp.assignments.views.EqualizerView;

public abstract class AudioPlayerViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btn;

  @NonNull
  public final EqualizerView equalizer;

  public AudioPlayerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btn, EqualizerView equalizer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.equalizer = equalizer;
  }

  @Deprecated
  @NonNull
  public static AudioPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies the layout params for the inflated view even if attachToRoot
    // is false.
    return ViewDataBinding.<AudioPlayerViewBinding>inflateInternal(inflater, R.layout.audio_player_view, root, attachToRoot, component);
  }

  @NonNull
  public static AudioPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AudioPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AudioPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no layout params are generated for the root element, and the caller must
    // attach the view.
    return ViewDataBinding.<AudioPlayerViewBinding>inflateInternal(inflater, R.layout.audio_player_view, null, false, component);
  }

  public static AudioPlayerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioPlayerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the superclass which binding class to build, so the cast fails for a
    // view inflated from another layout.
    return (AudioPlayerViewBinding)bind(component, view, R.layout.audio_player_view);
  }
}
