/*
 * Declares the four view references of the category top bar layout and the static entry points
 * that either inflate that layout or attach to a view already inflated from it. Each overload
 * without a component fills in DataBindingUtil's default component and delegates to a fuller
 * overload, ending in ViewDataBinding.inflateInternal with R.layout.category_top_bar or in
 * ViewDataBinding.bind. The concrete subclass supplies the views by position through the protected
 * constructor.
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

public abstract class CategoryTopBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView downloadLessonsTitle;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final EditText searchEditText;

  /**
   * Views arrive in this fixed order from the subclass; swapping the two ImageView arguments would
   * still compile but bind the wrong view to each field.
   */
  protected CategoryTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton,
      TextView downloadLessonsTitle,
      ImageView editButton,
      EditText searchEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.downloadLessonsTitle = downloadLessonsTitle;
    this.editButton = editButton;
    this.searchEditText = searchEditText;
  }

  @NonNull
  public static CategoryTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; when attachToRoot is true the inflated layout is added to root, otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static CategoryTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryTopBarBinding>inflateInternal(inflater, R.layout.category_top_bar, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view gets no parent layout
    // parameters.
    return ViewDataBinding.<CategoryTopBarBinding>inflateInternal(inflater, R.layout.category_top_bar, null, false, component);
  }

  public static CategoryTopBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryTopBarBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of the category_top_bar layout for this cast to hold.
    return (CategoryTopBarBinding)bind(component, view, R.layout.category_top_bar);
  }
}
