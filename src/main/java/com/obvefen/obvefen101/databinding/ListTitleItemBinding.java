/*
 * Holds the single TextView, title, of the list_title_item layout and provides static inflate and
 * bind entry points for that layout. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the component-taking versions. Those pass
 * R.layout.list_title_item to ViewDataBinding to build the concrete binding.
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

public abstract class ListTitleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Stores the given TextView as title and forwards _localFieldCount to ViewDataBinding for its
   * observable-field tracking.
   */
  protected ListTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * Attaches to root only when attachToRoot is true; a non-null root still supplies layout
   * parameters.
   */
  @NonNull
  public static ListTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static ListTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListTitleItemBinding>inflateInternal(inflater, R.layout.list_title_item, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and no attachment, so the returned root must be added to the view tree by
   * the caller.
   */
  @NonNull
  public static ListTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListTitleItemBinding>inflateInternal(inflater, R.layout.list_title_item, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from list_title_item; the found binding is cast
   * to this type.
   */
  public static ListTitleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListTitleItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListTitleItemBinding)bind(component, view, R.layout.list_title_item);
  }
}
