/*
 * Gives typed access to the spinner ProgressBar and text TextView of the not_verified_bar layout.
 * It also offers factories that inflate that layout or bind an existing view of it. Overloads
 * without a component use DataBindingUtil's default component and forward to the deprecated
 * overloads, which call the library with R.layout.not_verified_bar.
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

public abstract class NotVerifiedBarBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView text;

  /**
   * The concrete subclass calls this with views from its bindings array: spinner from slot 1 and
   * text from slot 2.
   */
  protected NotVerifiedBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar spinner,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinner = spinner;
    this.text = text;
  }

  @NonNull
  public static NotVerifiedBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater: when attachToRoot is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static NotVerifiedBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotVerifiedBarBinding>inflateInternal(inflater, R.layout.not_verified_bar, root, attachToRoot, component);
  }

  @NonNull
  public static NotVerifiedBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotVerifiedBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is not attached to any container.
    return ViewDataBinding.<NotVerifiedBarBinding>inflateInternal(inflater, R.layout.not_verified_bar, null, false, component);
  }

  public static NotVerifiedBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotVerifiedBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library builds the binding for not_verified_bar.
    return (NotVerifiedBarBinding)bind(component, view, R.layout.not_verified_bar);
  }
}
