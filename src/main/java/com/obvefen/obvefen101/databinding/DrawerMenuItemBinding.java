/*
 * Binding base for the drawer_menu_item layout that exposes no child views as fields, since its
 * subclass maps no ids. Its static factories inflate the layout or attach to an existing view, and
 * all of them end in ViewDataBinding calls keyed by R.layout.drawer_menu_item.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;

public abstract class DrawerMenuItemBinding extends ViewDataBinding {
  /**
   * Passes straight to the base; the subclass always supplies a local field count of 0.
   */
  protected DrawerMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static DrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false a non-null root only supplies layout params; with true the view is
    // added to it.
    return ViewDataBinding.<DrawerMenuItemBinding>inflateInternal(inflater, R.layout.drawer_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<DrawerMenuItemBinding>inflateInternal(inflater, R.layout.drawer_menu_item, null, false, component);
  }

  public static DrawerMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a drawer_menu_item layout for the cast to hold.
    return (DrawerMenuItemBinding)bind(component, view, R.layout.drawer_menu_item);
  }
}
