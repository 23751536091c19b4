/*
 * Abstract data binding for the activity_main layout: a DrawerLayout root, a ConstraintLayout, and
 * two included layouts exposed as their own bindings, bottomMenuBar and navigationDrawer. Callers
 * obtain it through the inflate or bind overloads, which all route to inflateInternal or
 * ViewDataBinding.bind with the activity_main layout id. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomMenuBarBinding bottomMenuBar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final NavigationDrawerBinding navigationDrawer;

  /**
   * The included bindings arrive already built; this constructor only stores them.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root,
      BottomMenuBarBinding bottomMenuBar, DrawerLayout drawerLayout,
      ConstraintLayout mainLayout, NavigationDrawerBinding navigationDrawer) {
    // Two local field slots; ActivityMainBindingImpl.onFieldChange handles ids 0 and 1.
    super(_bindingComponent, _root, 2);
    this.bottomMenuBar = bottomMenuBar;
    this.drawerLayout = drawerLayout;
    this.mainLayout = mainLayout;
    this.navigationDrawer = navigationDrawer;
  }

    @androidx.annotation.NonNull
    public static ActivityMainBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // Inflates activity_main under root, attaching it only when attachToRoot is true, and
        // returns the bound binding.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.activity_main, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static ActivityMainBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Inflates without a parent, so the result is detached and the caller must add the root
        // view.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Binds a view that already holds activity_main; the cast relies on the mapper returning
        // an ActivityMainBinding for this layout id.
        return (ActivityMainBinding)bind(component, view, com.obvefen.obvefen101.R.layout.activity_main);
    }
}
