/*
 * Exposes typed references to the views of the audioplayer_view layout, so callers reach the
 * player controls without looking each one up by ID. The static inflate methods build the view
 * tree from R.layout.audioplayer_view and return its binding. The bind methods wrap a view that
 * was already inflated from that layout. The forms without a component argument pass
 * DataBindingUtil's default component to the deprecated forms, which do the work through
 * ViewDataBinding. The concrete instance then passes every view to the protected constructor,
 * which keeps each in a final field.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;

public abstract class AudioplayerViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView autoPlayButton;

  @NonNull
  public final TextView playerAllTime;

  @NonNull
  public final TextView playerAudioName;

  @NonNull
  public final ImageView playerBackwardButton;

  @NonNull
  public final LinearLayout playerBottomBar;

  @NonNull
  public final TextView playerCurrentTime;

  @NonNull
  public final ImageView playerForwardButton;

  @NonNull
  public final TextView playerLessonName;

  @NonNull
  public final ImageView playerNextButton;

  @NonNull
  public final TextView playerNowPlaying;

  @NonNull
  public final FrameLayout playerPlayButton;

  @NonNull
  public final ImageView playerPlayButtonImage;

  @NonNull
  public final ProgressBar playerPlayButtonWait;

  @NonNull
  public final ImageView playerPreviousButton;

  @NonNull
  public final SeekBar playerProgressBar;

  @NonNull
  public final FrameLayout playerRepeatButton;

  @NonNull
  public final TextView playerRepeatButtonText;

  @NonNull
  public final FrameLayout playerSpeedButton;

  @NonNull
  public final TextView playerSpeedButtonText;

  @NonNull
  public final LinearLayout playerTopBar;

  /**
   * Subclasses pass the views by position, so the parameter order here must match the order they
   * supply; _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking
   * of observed fields.
   */
  protected AudioplayerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView autoPlayButton,
      TextView playerAllTime,
      TextView playerAudioName,
      ImageView playerBackwardButton,
      LinearLayout playerBottomBar,
      TextView playerCurrentTime,
      ImageView playerForwardButton,
      TextView playerLessonName,
      ImageView playerNextButton,
      TextView playerNowPlaying,
      FrameLayout playerPlayButton,
      ImageView playerPlayButtonImage,
      ProgressBar playerPlayButtonWait,
      ImageView playerPreviousButton,
      SeekBar playerProgressBar,
      FrameLayout playerRepeatButton,
      TextView playerRepeatButtonText,
      FrameLayout playerSpeedButton,
      TextView playerSpeedButtonText,
      LinearLayout playerTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoPlayButton = autoPlayButton;
    this.playerAllTime = playerAllTime;
    this.playerAudioName = playerAudioName;
    this.playerBackwardButton = playerBackwardButton;
    this.playerBottomBar = playerBottomBar;
    this.playerCurrentTime = playerCurrentTime;
    this.playerForwardButton = playerForwardButton;
    this.playerLessonName = playerLessonName;
    this.playerNextButton = playerNextButton;
    this.playerNowPlaying = playerNowPlaying;
    this.playerPlayButton = playerPlayButton;
    this.playerPlayButtonImage = playerPlayButtonImage;
    this.playerPlayButtonWait = playerPlayButtonWait;
    this.playerPreviousButton = playerPreviousButton;
    this.playerProgressBar = playerProgressBar;
    this.playerRepeatButton = playerRepeatButton;
    this.playerRepeatButtonText = playerRepeatButtonText;
    this.playerSpeedButton = playerSpeedButton;
    this.playerSpeedButtonText = playerSpeedButtonText;
    this.playerTopBar = playerTopBar;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated view and the
   * view is not added to it; with true, the inflated view is added to root.
   */
  @NonNull
  public static AudioplayerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static AudioplayerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout ID ties the inflated tree to this binding class, and the explicit type argument
    // gives the return type without a cast.
    return ViewDataBinding.<AudioplayerViewBinding>inflateInternal(inflater, R.layout.audioplayer_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container and is
   * not attached; the caller must add the binding's root view itself.
   */
  @NonNull
  public static AudioplayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioplayerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AudioplayerViewBinding>inflateInternal(inflater, R.layout.audioplayer_view, null, false, component);
  }

  /**
   * The view must have been inflated from audioplayer_view, because the lookup below is keyed to
   * that layout ID.
   */
  public static AudioplayerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioplayerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns the general ViewDataBinding found for the layout ID, and the cast narrows it to
    // this type.
    return (AudioplayerViewBinding)bind(component, view, R.layout.audioplayer_view);
  }
}
