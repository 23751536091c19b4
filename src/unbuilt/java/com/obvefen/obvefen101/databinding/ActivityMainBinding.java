package com.obvefen.obvefen101.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * bottomMenuBar and navigationDrawer are bindings of included layouts, not plain views, and the
 * Impl forwards its calls to them.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomMenuBarBinding bottomMenuBar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final NavigationDrawerBinding navigationDrawer;

  public ActivityMainBinding(Object _bindingComponent, View _root,
      BottomMenuBarBinding bottomMenuBar, DrawerLayout drawerLayout,
      ConstraintLayout mainLayout, NavigationDrawerBinding navigationDrawer) {
    // 2 is the local field count; the Impl's onFieldChange treats slot 0 as bottomMenuBar and
    // handles slot 1 separately.
    super(_bindingComponent, _root, 2);
    this.bottomMenuBar = bottomMenuBar;
    this.drawerLayout = drawerLayout;
    this.mainLayout = mainLayout;
    this.navigationDrawer = navigationDrawer;
  }
}
