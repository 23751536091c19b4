/*
 * Declares the typed fields of the fragment_library layout, including the binding of its included
 * docked tab bar, and the static factories that inflate or bind that layout. The overloads without
 * a component argument use DataBindingUtil's default component and delegate to the
 * component-taking ones, which go through ViewDataBinding with the layout id. A generated subclass
 * supplies the views and keeps the tab bar in step with this binding.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentLibraryBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ImageView overlay;

  /**
   * Binding of the included tab bar layout rather than a plain view; its own bindings run as part
   * of this binding's passes.
   */
  @NonNull
  public final LibraryDockedTabBarBinding tabBar;

  @NonNull
  public final Toolbar toolbar;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentLibraryBinding(Object _bindingComponent, View _root,
      ImageView image, TextView title, RecyclerView list, SwipeRefreshLayout refresh,
      ImageView overlay, LibraryDockedTabBarBinding tabBar, Toolbar toolbar) {
    // 1 local field: the included tab bar, which the subclass observes as local field id 0.
    super(_bindingComponent, _root, 1);
    this.image = image;
    this.title = title;
    this.list = list;
    this.refresh = refresh;
    this.overlay = overlay;
    this.tabBar = tabBar;
    this.toolbar = toolbar;
  }

    @androidx.annotation.NonNull
    public static FragmentLibraryBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new tree is added to root or root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentLibraryBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // inflateInternal inflates fragment_library and returns its binding, with the component
        // made available to binding adapters.
        return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.fragment_library, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentLibraryBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentLibraryBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Passes a null parent and false, so the returned root is unattached.
        return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.fragment_library, null, false, component);
    }

    public static FragmentLibraryBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLibraryBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The view must be the root of fragment_library; the result is cast to this type.
        return (FragmentLibraryBinding)bind(component, view, com.obvefen.obvefen101.R.layout.fragment_library);
    }
}
