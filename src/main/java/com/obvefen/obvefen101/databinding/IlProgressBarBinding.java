/*
 * Wraps the R.layout.il_progress_bar layout, exposing its progress bar and progress text as
 * non-null fields. Static helpers inflate the layout or bind an existing view from it. Overloads
 * without a component supply DataBindingUtil's default component and forward to the deprecated
 * versions that take it as Object, which pass the layout id on to ViewDataBinding.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;

public abstract class IlProgressBarBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  /**
   * The subclass looks up both views and hands them in; this constructor only stores them.
   */
  protected IlProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar,
      TextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @NonNull
  public static IlProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static IlProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null. attachToRoot decides whether the inflated layout is added to root or only
    // uses root's layout parameters.
    return ViewDataBinding.<IlProgressBarBinding>inflateInternal(inflater, R.layout.il_progress_bar, root, attachToRoot, component);
  }

  @NonNull
  public static IlProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IlProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IlProgressBarBinding>inflateInternal(inflater, R.layout.il_progress_bar, null, false, component);
  }

  public static IlProgressBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IlProgressBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from il_progress_bar.
    return (IlProgressBarBinding)bind(component, view, R.layout.il_progress_bar);
  }
}
