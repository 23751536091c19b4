/*
 * Gives typed access to the back button and title of the R.layout.high_white_toolbar layout.
 * Static helpers inflate that layout or bind a view already inflated from it. Each short overload
 * adds DataBindingUtil's default component and delegates to its deprecated twin, which passes the
 * layout id to ViewDataBinding.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;

public abstract class HighWhiteToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView title;

  /**
   * Views arrive already found by the subclass and are stored unchanged.
   */
  protected HighWhiteToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.title = title;
  }

  @NonNull
  public static HighWhiteToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static HighWhiteToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the toolbar is added to root; with false, root only lends layout
    // parameters.
    return ViewDataBinding.<HighWhiteToolbarBinding>inflateInternal(inflater, R.layout.high_white_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static HighWhiteToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HighWhiteToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, no layout parameters are resolved for the toolbar's root.
    return ViewDataBinding.<HighWhiteToolbarBinding>inflateInternal(inflater, R.layout.high_white_toolbar, null, false, component);
  }

  public static HighWhiteToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HighWhiteToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from the toolbar layout.
    return (HighWhiteToolbarBinding)bind(component, view, R.layout.high_white_toolbar);
  }
}
