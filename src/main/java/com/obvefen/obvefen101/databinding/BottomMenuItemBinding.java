/*
 * Abstract data binding for the bottom_menu_item layout with one RelativeLayout field. The inflate
 * overloads call inflateInternal with the bottom_menu_item layout id, and bind calls
 * ViewDataBinding.bind. Both use DataBindingUtil.getDefaultComponent() when the caller supplies no
 * component.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BottomMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The root comes first and the component last, the reverse of BottomMenuBarBinding's
   * constructor; no local fields are observed.
   */
  public BottomMenuItemBinding(View _root, RelativeLayout rootLayout, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

    @androidx.annotation.NonNull
    public static BottomMenuItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and forwards to the four-argument form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static BottomMenuItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // Inflates under root, attaching the result only when attachToRoot is true.
        return ViewDataBinding.<BottomMenuItemBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.bottom_menu_item, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static BottomMenuItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static BottomMenuItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Inflates with no parent, so the returned root is detached.
        return ViewDataBinding.<BottomMenuItemBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.bottom_menu_item, null, false, component);
    }

    public static BottomMenuItemBinding bind(@androidx.annotation.NonNull View view) {
        // Convenience form of bind that uses the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomMenuItemBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast assumes the mapper resolves bottom_menu_item to this binding type.
        return (BottomMenuItemBinding)bind(component, view, com.obvefen.obvefen101.R.layout.bottom_menu_item);
    }
}
