/*
 * Typed access to the upgrade_account_activity layout: a DrawerLayout, a FrameLayout container,
 * and the binding of an included navigation_drawer layout, which is exposed as its own
 * NavigationDrawerBinding rather than as a view. The static inflate and bind methods go through
 * ViewDataBinding, which creates the concrete subclass. That subclass resolves the three
 * references and keeps the nested binding in step with this one. Overloads without a component
 * pass DataBindingUtil's default one.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import com.obvefen.obvefen101.R;

public abstract class UpgradeAccountActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A full binding object for the included layout, so the included views are reached through this
   * object's own fields.
   */
  @NonNull
  public final NavigationDrawerBinding navigationDrawer;

  /**
   * The subclass passes 1 for _localFieldCount: the included binding counts as one tracked field.
   */
  protected UpgradeAccountActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container,
      DrawerLayout drawerLayout,
      NavigationDrawerBinding navigationDrawer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.navigationDrawer = navigationDrawer;
  }

  @NonNull
  public static UpgradeAccountActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; root receives the tree only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static UpgradeAccountActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflating this layout also inflates navigation_drawer, so its binding is created in the same
    // call.
    return ViewDataBinding.<UpgradeAccountActivityBinding>inflateInternal(inflater, R.layout.upgrade_account_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UpgradeAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpgradeAccountActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation with no parent-derived layout params.
    return ViewDataBinding.<UpgradeAccountActivityBinding>inflateInternal(inflater, R.layout.upgrade_account_activity, null, false, component);
  }

  public static UpgradeAccountActivityBinding bind(@NonNull View view) {
    // Binds an already inflated tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpgradeAccountActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base method's ViewDataBinding return.
    return (UpgradeAccountActivityBinding)bind(component, view, R.layout.upgrade_account_activity);
  }
}
