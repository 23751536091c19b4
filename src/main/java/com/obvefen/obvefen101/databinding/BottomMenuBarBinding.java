/*
 * Abstract data binding for the bottom_menu_bar layout, exposing only its RelativeLayout. The
 * inflate and bind overloads pass the bottom_menu_bar layout id to inflateInternal or
 * ViewDataBinding.bind, substituting DataBindingUtil.getDefaultComponent() where no component is
 * given. ActivityMainBinding holds one of these for its included bottom menu bar.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BottomMenuBarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Arguments run component, root, view, unlike BottomMenuItemBinding, which takes the root first.
   */
  public BottomMenuBarBinding(Object _bindingComponent, View _root, RelativeLayout rootLayout) {
    // No local fields are observed.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

    @androidx.annotation.NonNull
    public static BottomMenuBarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static BottomMenuBarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // Inflates under root, attaching only when attachToRoot is true.
        return ViewDataBinding.<BottomMenuBarBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.bottom_menu_bar, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static BottomMenuBarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static BottomMenuBarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Inflates detached; the caller must add the returned root to a parent.
        return ViewDataBinding.<BottomMenuBarBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.bottom_menu_bar, null, false, component);
    }

    public static BottomMenuBarBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomMenuBarBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Casts the mapper's result, so the mapper must resolve bottom_menu_bar to this type.
        return (BottomMenuBarBinding)bind(component, view, com.obvefen.obvefen101.R.layout.bottom_menu_bar);
    }
}
