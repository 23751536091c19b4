/*
 * Exposes the six views of an offline lessons category row as final fields: the size and title
 * texts, an open ImageView, a ProgressBar with its text, and a CheckBox. It offers static inflate
 * and bind factories for offline_lessons_categories_list_item. The non-deprecated overloads add
 * DataBindingUtil's default component and forward to the deprecated ones. Those pass the layout id
 * to the library's inflateInternal or bind and cast the result to this type.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;

public abstract class OfflineLessonsCategoriesListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryItemSize;

  @NonNull
  public final TextView categoryItemTitle;

  @NonNull
  public final ImageView categoryOpenBtn;

  @NonNull
  public final ProgressBar categoryProgressBar;

  @NonNull
  public final TextView categoryProgressText;

  @NonNull
  public final CheckBox checkCategory;

  /**
   * _localFieldCount is the number of observable fields the parent tracks; the subclass passes 0.
   * The six views arrive in slot order 1 to 6 of its bindings array.
   */
  protected OfflineLessonsCategoriesListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryItemSize,
      TextView categoryItemTitle,
      ImageView categoryOpenBtn,
      ProgressBar categoryProgressBar,
      TextView categoryProgressText,
      CheckBox checkCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryItemSize = categoryItemSize;
    this.categoryItemTitle = categoryItemTitle;
    this.categoryOpenBtn = categoryOpenBtn;
    this.categoryProgressBar = categoryProgressBar;
    this.categoryProgressText = categoryProgressText;
    this.checkCategory = checkCategory;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters and the caller attaches the
   * returned root later.
   */
  @NonNull
  public static OfflineLessonsCategoriesListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static OfflineLessonsCategoriesListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one call, so the returned object already holds the six
    // views.
    return ViewDataBinding.<OfflineLessonsCategoriesListItemBinding>inflateInternal(inflater, R.layout.offline_lessons_categories_list_item, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so the layout's root view gets no layout parameters from a parent.
   */
  @NonNull
  public static OfflineLessonsCategoriesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfflineLessonsCategoriesListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OfflineLessonsCategoriesListItemBinding>inflateInternal(inflater, R.layout.offline_lessons_categories_list_item, null, false, component);
  }

  /**
   * Takes a view already inflated from this layout; nothing new is inflated.
   */
  public static OfflineLessonsCategoriesListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfflineLessonsCategoriesListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for view.
    return (OfflineLessonsCategoriesListItemBinding)bind(component, view, R.layout.offline_lessons_categories_list_item);
  }
}
