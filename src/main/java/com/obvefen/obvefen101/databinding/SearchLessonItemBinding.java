/*
 * Gives typed access to the views of the search_lesson_item layout: five text views and one image
 * view, held in final fields set once by the constructor. An instance is created by inflating the
 * layout with a static inflate method or by binding to a view already inflated from it. The
 * overloads without a component argument pass DataBindingUtil's default component, and the ones
 * that take a component are deprecated. SearchLessonItemBindingImpl supplies the views, and the
 * layout has no includes or variables.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;

public abstract class SearchLessonItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView focus;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView pathTitleText;

  @NonNull
  public final TextView titleText;

  /**
   * SearchLessonItemBindingImpl passes 0 for _localFieldCount and the views from slots 1 to 6, in
   * the field order shown.
   */
  protected SearchLessonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView focus,
      ImageView icon,
      TextView info,
      TextView level,
      TextView pathTitleText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.focus = focus;
    this.icon = icon;
    this.info = info;
    this.level = level;
    this.pathTitleText = pathTitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static SearchLessonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot picks whether the inflated view joins root or only uses its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static SearchLessonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.search_lesson_item and returns the root's binding typed to
    // this class.
    return ViewDataBinding.<SearchLessonItemBinding>inflateInternal(inflater, R.layout.search_lesson_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchLessonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLessonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is set, so the caller adds the returned root where it belongs.
    return ViewDataBinding.<SearchLessonItemBinding>inflateInternal(inflater, R.layout.search_lesson_item, null, false, component);
  }

  public static SearchLessonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchLessonItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup and cast assume the view was inflated from search_lesson_item.
    return (SearchLessonItemBinding)bind(component, view, R.layout.search_lesson_item);
  }
}
