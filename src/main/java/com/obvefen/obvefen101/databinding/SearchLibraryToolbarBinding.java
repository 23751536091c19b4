/*
 * Declares the toolbar layout's binding: five final view fields, for the search field, the filter
 * count, the leading icon, the filters-drawer button and the back button, set once by the
 * constructor. Static factories either inflate the layout or attach to a view already inflated
 * from it. Each factory that takes no component uses the default component and ends in the
 * library's inflate or bind call for R.layout.search_library_toolbar.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;

public abstract class SearchLibraryToolbarBinding extends ViewDataBinding {
  @NonNull
  public final EditText field;

  @NonNull
  public final TextView filtersCount;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView openFiltersDrawerBtn;

  @NonNull
  public final ImageView toolbarBackButton;

  /**
   * Only subclasses call this, passing views already pulled from the tree; the local field count
   * goes to the superclass unchanged.
   */
  protected SearchLibraryToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText field,
      TextView filtersCount,
      ImageView leadingIcon,
      ImageView openFiltersDrawerBtn,
      ImageView toolbarBackButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.field = field;
    this.filtersCount = filtersCount;
    this.leadingIcon = leadingIcon;
    this.openFiltersDrawerBtn = openFiltersDrawerBtn;
    this.toolbarBackButton = toolbarBackButton;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * params.
   */
  @NonNull
  public static SearchLibraryToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static SearchLibraryToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchLibraryToolbarBinding>inflateInternal(inflater, R.layout.search_library_toolbar, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no layout params from one and is not attached.
   */
  @NonNull
  public static SearchLibraryToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLibraryToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SearchLibraryToolbarBinding>inflateInternal(inflater, R.layout.search_library_toolbar, null, false, component);
  }

  /**
   * For a view inflated elsewhere from this same layout.
   */
  public static SearchLibraryToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchLibraryToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns the general binding type, so the result is cast to this class.
    return (SearchLibraryToolbarBinding)bind(component, view, R.layout.search_library_toolbar);
  }
}
