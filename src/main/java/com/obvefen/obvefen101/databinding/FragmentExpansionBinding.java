/*
 * Declares the typed handle for the expansion layout, which exposes a ListView and the nested
 * binding of an included top bar. Both are set once in the constructor. Every inflate overload
 * ends in inflateInternal with R.layout.fragment_expansion, and the overloads differ only in the
 * parent, the attach flag and the component they pass. bind wraps a view that has already been
 * inflated.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ListView;
import com.obvefen.obvefen101.R;

public abstract class FragmentExpansionBinding extends ViewDataBinding {
  @NonNull
  public final ListView expansionList;

  @NonNull
  public final TopBarBinding topBar;

  protected FragmentExpansionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView expansionList,
      TopBarBinding topBar) {
    // The superclass keeps the component, the root and the local field count, while the two views
    // are stored only in this class.
    super(_bindingComponent, _root, _localFieldCount);
    this.expansionList = expansionList;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentExpansionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, so callers do not have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentExpansionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExpansionBinding>inflateInternal(inflater, R.layout.fragment_expansion, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExpansionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpansionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and does not attach, so the returned root is not added to any container.
    return ViewDataBinding.<FragmentExpansionBinding>inflateInternal(inflater, R.layout.fragment_expansion, null, false, component);
  }

  public static FragmentExpansionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExpansionBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that holds this same layout, and the cast assumes the binding found for it is
    // of this type.
    return (FragmentExpansionBinding)bind(component, view, R.layout.fragment_expansion);
  }
}
