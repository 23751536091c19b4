/*
 * Abstract binding for the arc_progress_with_text layout, exposing its arc progress bar and three
 * text views as final fields that are set once in the constructor. The static inflate and bind
 * factories all end in ViewDataBinding with R.layout.arc_progress_with_text. The two-argument
 * forms fill in DataBindingUtil's default component. A subclass must supply the actual views and
 * the binding logic.
 */
package com.telnezo.jp.common_views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.common_views.R;
import com.telnezo.jp.common_views.progress.arc_progress.AnimatedArcProgressBar;

public abstract class ArcProgressWithTextBinding extends ViewDataBinding {
  @NonNull
  public final AnimatedArcProgressBar arcProgressBar;

  @NonNull
  public final TextView maxProgress;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView progress;

  /**
   * _localFieldCount is the number of observable fields the binding watches. The four views arrive
   * already located by the subclass.
   */
  public ArcProgressWithTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimatedArcProgressBar arcProgressBar, TextView maxProgress, TextView percent,
      TextView progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arcProgressBar = arcProgressBar;
    this.maxProgress = maxProgress;
    this.percent = percent;
    this.progress = progress;
  }

  @NonNull
  public static ArcProgressWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used, so a FontBindingAdapter must be available from it once the
    // concrete binding is built.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArcProgressWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used as the parent and is attached only when attachToRoot is true.
    return ViewDataBinding.<ArcProgressWithTextBinding>inflateInternal(inflater, R.layout.arc_progress_with_text, root, attachToRoot, component);
  }

  @NonNull
  public static ArcProgressWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArcProgressWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<ArcProgressWithTextBinding>inflateInternal(inflater, R.layout.arc_progress_with_text, null, false, component);
  }

  public static ArcProgressWithTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArcProgressWithTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the layout tag. A wrong tag ends in the IllegalArgumentException thrown
    // by DataBinderMapperImpl.getDataBinder.
    return (ArcProgressWithTextBinding)bind(component, view, R.layout.arc_progress_with_text);
  }
}
