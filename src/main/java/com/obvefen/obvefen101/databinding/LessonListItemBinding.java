/*
 * Holds typed references to the nine views of the lesson_list_item layout and offers static ways
 * to obtain such a holder, either by inflating that layout or by attaching to a view already
 * inflated from it. Each inflate and bind overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and passes it to its component-taking twin. That twin
 * hands R.layout.lesson_list_item to ViewDataBinding, which picks the concrete subclass. The
 * protected constructor is the only place the view fields are set, so a subclass must pass all
 * nine views in the parameter order shown.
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

public abstract class LessonListItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxView;

  @NonNull
  public final ImageView downloadStatus;

  @NonNull
  public final TextView listItemDescription;

  @NonNull
  public final TextView listItemNo;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView lockedIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView upgradeButton;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
   * fields from it. Each view is stored exactly as given, so a caller that swaps two same-typed
   * arguments, such as listItemDescription and listItemNo, gets fields pointing at the wrong views
   * without any error.
   */
  protected LessonListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkboxView,
      ImageView downloadStatus,
      TextView listItemDescription,
      TextView listItemNo,
      ImageView lockIcon,
      ImageView lockedIcon,
      ProgressBar progressBar,
      TextView titleView,
      ImageView upgradeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxView = checkboxView;
    this.downloadStatus = downloadStatus;
    this.listItemDescription = listItemDescription;
    this.listItemNo = listItemNo;
    this.lockIcon = lockIcon;
    this.lockedIcon = lockedIcon;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.upgradeButton = upgradeButton;
  }

  /**
   * Adds the inflated tree to root only when attachToRoot is true. A non-null root with
   * attachToRoot false still supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static LessonListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   */
  @NonNull
  @Deprecated
  public static LessonListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LessonListItemBinding>inflateInternal(inflater, R.layout.lesson_list_item, root, attachToRoot, component);
  }

  /**
   * Behaves like inflating with a null root and attachToRoot false, so the returned binding's root
   * has no parent until the caller adds it somewhere.
   */
  @NonNull
  public static LessonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LessonListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LessonListItemBinding>inflateInternal(inflater, R.layout.lesson_list_item, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from lesson_list_item, because the lookup is
   * keyed by that layout id and the result is cast to this type.
   */
  public static LessonListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LessonListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LessonListItemBinding)bind(component, view, R.layout.lesson_list_item);
  }
}
