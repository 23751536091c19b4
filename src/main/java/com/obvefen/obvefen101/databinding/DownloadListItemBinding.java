/*
 * Gives typed access to the views of the download_list_item layout through public final fields,
 * and offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every factory ends in a ViewDataBinding call keyed by R.layout.download_list_item, and
 * the subclass that call builds fills the fields once through the protected constructor, so
 * callers reach child views without looking them up by id.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;

public abstract class DownloadListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout body;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView downloadProgressText;

  @NonNull
  public final TextView lessonTitle;

  @NonNull
  public final View separator;

  /**
   * The view arguments come in the same order as the fields; swapping two of the same type, such
   * as the three TextViews, would wire the wrong views with no error.
   */
  protected DownloadListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout body,
      TextView categoryTitle,
      CheckBox checkbox,
      ProgressBar downloadProgress,
      TextView downloadProgressText,
      TextView lessonTitle,
      View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.categoryTitle = categoryTitle;
    this.checkbox = checkbox;
    this.downloadProgress = downloadProgress;
    this.downloadProgressText = downloadProgressText;
    this.lessonTitle = lessonTitle;
    this.separator = separator;
  }

  @NonNull
  public static DownloadListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes whatever component DataBindingUtil holds as its default to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static DownloadListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Usual LayoutInflater rules apply: with attachToRoot true the new view is added to root, with
    // false a non-null root only supplies layout params.
    return ViewDataBinding.<DownloadListItemBinding>inflateInternal(inflater, R.layout.download_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static DownloadListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached and the caller must add it to a
    // hierarchy itself.
    return ViewDataBinding.<DownloadListItemBinding>inflateInternal(inflater, R.layout.download_list_item, null, false, component);
  }

  public static DownloadListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a download_list_item layout; the cast relies on the library
    // returning this binding type for that layout id.
    return (DownloadListItemBinding)bind(component, view, R.layout.download_list_item);
  }
}
