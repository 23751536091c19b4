/*
 * Abstract data binding for the assignment_list_item layout, exposing the eight views of one list
 * row: three icons, a progress bar and four text views. Its constructor takes the local field
 * count from the subclass instead of fixing it. The static inflate and bind overloads pass the
 * assignment_list_item layout id to inflateInternal or ViewDataBinding.bind, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class AssignmentListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView assignmentIcon;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageView lessonCompleteIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView result;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView titleView;

  /**
   * Protected, so instances come from the inflate and bind paths, which pick the concrete
   * subclass; view arguments follow the alphabetical order of the fields.
   */
  protected AssignmentListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView assignmentIcon,
      TextView descriptionView,
      ImageView lessonCompleteIcon,
      ProgressBar progressBar,
      TextView result,
      ImageView rightIcon,
      TextView status,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assignmentIcon = assignmentIcon;
    this.descriptionView = descriptionView;
    this.lessonCompleteIcon = lessonCompleteIcon;
    this.progressBar = progressBar;
    this.result = result;
    this.rightIcon = rightIcon;
    this.status = status;
    this.titleView = titleView;
  }

  @NonNull
  public static AssignmentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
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
  public static AssignmentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true, and returns the binding tied
    // to the new view.
    return ViewDataBinding.<AssignmentListItemBinding>inflateInternal(inflater, R.layout.assignment_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AssignmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AssignmentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the row is inflated detached, and its root's XML layout params are not
    // applied.
    return ViewDataBinding.<AssignmentListItemBinding>inflateInternal(inflater, R.layout.assignment_list_item, null, false, component);
  }

  public static AssignmentListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AssignmentListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper resolving this layout id to an AssignmentListItemBinding.
    return (AssignmentListItemBinding)bind(component, view, R.layout.assignment_list_item);
  }
}
