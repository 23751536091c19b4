/*
 * Exposes the badgeText view of the navigation_drawer_campaing layout and offers static factories
 * for it. The inflate overloads build the view tree from that layout, and the bind overloads wrap
 * a view that was already inflated. Overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated ones. Those call the library with the layout id and cast the
 * result to this abstract type.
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

public abstract class NavigationDrawerCampaingBinding extends ViewDataBinding {
  @NonNull
  public final TextView badgeText;

  protected NavigationDrawerCampaingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView badgeText) {
    // _localFieldCount tells the parent binding how many observable fields it tracks; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeText = badgeText;
  }

  @NonNull
  public static NavigationDrawerCampaingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static NavigationDrawerCampaingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters for the new root view.
    return ViewDataBinding.<NavigationDrawerCampaingBinding>inflateInternal(inflater, R.layout.navigation_drawer_campaing, root, attachToRoot, component);
  }

  @NonNull
  public static NavigationDrawerCampaingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationDrawerCampaingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<NavigationDrawerCampaingBinding>inflateInternal(inflater, R.layout.navigation_drawer_campaing, null, false, component);
  }

  public static NavigationDrawerCampaingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavigationDrawerCampaingBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library knows which layout's binding to build for view.
    return (NavigationDrawerCampaingBinding)bind(component, view, R.layout.navigation_drawer_campaing);
  }
}
