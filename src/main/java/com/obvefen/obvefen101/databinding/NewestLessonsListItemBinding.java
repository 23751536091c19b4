/*
 * Holds nine views of the newest_lessons_list_item layout as public final fields, including a
 * plain View divider and two FrameLayout lock containers. It also supplies static inflate and bind
 * factories for that layout. Each overload without a component forwards to a deprecated one with
 * DataBindingUtil's default component, and that one calls the library with the layout id. The
 * returned concrete binding is cast to this type.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;

public abstract class NewestLessonsListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView category;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView levelBadge;

  @NonNull
  public final FrameLayout lockContainer;

  @NonNull
  public final FrameLayout lockedImgContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleTv;

  /**
   * The views arrive in the order the subclass reads them from its bindings array, slots 1 to 9.
   * Swapping two arguments of the same type, such as title and titleTv, would still compile but
   * wire the wrong views to the fields.
   */
  protected NewestLessonsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView category,
      TextView descTv,
      View divider,
      TextView level,
      TextView levelBadge,
      FrameLayout lockContainer,
      FrameLayout lockedImgContainer,
      TextView title,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.descTv = descTv;
    this.divider = divider;
    this.level = level;
    this.levelBadge = levelBadge;
    this.lockContainer = lockContainer;
    this.lockedImgContainer = lockedImgContainer;
    this.title = title;
    this.titleTv = titleTv;
  }

  /**
   * Forwards with the default component; root and attachToRoot keep their LayoutInflater meaning.
   */
  @NonNull
  public static NewestLessonsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static NewestLessonsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewestLessonsListItemBinding>inflateInternal(inflater, R.layout.newest_lessons_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the returned root view to a container
   * itself.
   */
  @NonNull
  public static NewestLessonsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewestLessonsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NewestLessonsListItemBinding>inflateInternal(inflater, R.layout.newest_lessons_list_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from newest_lessons_list_item instead of inflating a new tree.
   */
  public static NewestLessonsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewestLessonsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which layout's binding to build for view.
    return (NewestLessonsListItemBinding)bind(component, view, R.layout.newest_lessons_list_item);
  }
}
