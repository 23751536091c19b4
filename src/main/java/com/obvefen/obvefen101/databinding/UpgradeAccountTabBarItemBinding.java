/*
 * Gives typed access to the three text views of the upgrade_account_tab_bar_item layout and
 * creates bindings for it. Each overload without a component fetches the default component from
 * DataBindingUtil. It then forwards to the overload that calls inflateInternal with this layout's
 * fixed id. The bind pair does the same for a view that already exists instead of inflating a new
 * one. The subclass fills the final view fields through the protected constructor.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;

public abstract class UpgradeAccountTabBarItemBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned. The subclass passes the view it found
   * under the matching id in the layout.
   */
  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView tabText;

  protected UpgradeAccountTabBarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView oldPrice,
      TextView price,
      TextView tabText) {
    // _localFieldCount is the number of observable fields the subclass tracks, and the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.oldPrice = oldPrice;
    this.price = price;
    this.tabText = tabText;
  }

  @NonNull
  public static UpgradeAccountTabBarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static UpgradeAccountTabBarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the parent supplies layout parameters but the
    // inflated view is not added to it.
    return ViewDataBinding.<UpgradeAccountTabBarItemBinding>inflateInternal(inflater, R.layout.upgrade_account_tab_bar_item, root, attachToRoot, component);
  }

  @NonNull
  public static UpgradeAccountTabBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpgradeAccountTabBarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the view is created detached, with no layout parameters taken
    // from a parent.
    return ViewDataBinding.<UpgradeAccountTabBarItemBinding>inflateInternal(inflater, R.layout.upgrade_account_tab_bar_item, null, false, component);
  }

  public static UpgradeAccountTabBarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpgradeAccountTabBarItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id on a view that is already inflated, and narrows the
    // result to this type.
    return (UpgradeAccountTabBarItemBinding)bind(component, view, R.layout.upgrade_account_tab_bar_item);
  }
}
