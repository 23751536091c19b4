/*
 * Holds typed references to the six views of the list_item layout: a divider, a progress bar,
 * three TextViews and an ImageView. It provides static inflate and bind entry points. Overloads
 * without a component fetch DataBindingUtil.getDefaultComponent() and delegate to the ones that
 * take it. Those pass R.layout.list_item to ViewDataBinding, which creates the concrete subclass.
 * The protected constructor alone sets the fields, so a subclass must supply the views in the
 * declared order.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;

public abstract class ListItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar lessonProgressbar;

  @NonNull
  public final TextView listItemText;

  @NonNull
  public final TextView listItemTitleText;

  @NonNull
  public final TextView percentOfCompletedText;

  @NonNull
  public final ImageView upgradeIcon;

  /**
   * Three arguments share the type TextView, so swapping listItemText, listItemTitleText or
   * percentOfCompletedText still compiles but points those fields at the wrong views.
   * _localFieldCount is forwarded to ViewDataBinding.
   */
  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider,
      ProgressBar lessonProgressbar,
      TextView listItemText,
      TextView listItemTitleText,
      TextView percentOfCompletedText,
      ImageView upgradeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.lessonProgressbar = lessonProgressbar;
    this.listItemText = listItemText;
    this.listItemTitleText = listItemTitleText;
    this.percentOfCompletedText = percentOfCompletedText;
    this.upgradeIcon = upgradeIcon;
  }

  /**
   * Attaches to root only when attachToRoot is true; a non-null root still provides layout
   * parameters.
   */
  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemBinding>inflateInternal(inflater, R.layout.list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment; the caller places the returned root.
   */
  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemBinding>inflateInternal(inflater, R.layout.list_item, null, false, component);
  }

  /**
   * Expects the root of a tree inflated from list_item and casts the found binding to this type.
   */
  public static ListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemBinding)bind(component, view, R.layout.list_item);
  }
}
