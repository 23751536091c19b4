/*
 * Holds four views of the open_web_hand_graded_assignment_dialog layout: the close ImageView, the
 * description TextView, and the dismiss and go-to-assignment Buttons. It supplies static factories
 * that inflate the layout or bind an existing view of it. Overloads without a component forward
 * DataBindingUtil's default component to the deprecated ones, which hand the layout id to the
 * library and cast the returned binding to this type. The fields are final, so the views are fixed
 * once the constructor runs.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;

public abstract class OpenWebHandGradedAssignmentDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final Button goToAssignmentButton;

  /**
   * Each argument is stored once. A subclass supplies the views in the order closeButton,
   * description, dismissButton, goToAssignmentButton, and the two Button arguments can be swapped
   * without a compile error.
   */
  protected OpenWebHandGradedAssignmentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton,
      TextView description,
      Button dismissButton,
      Button goToAssignmentButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.description = description;
    this.dismissButton = dismissButton;
    this.goToAssignmentButton = goToAssignmentButton;
  }

  /**
   * root and attachToRoot keep LayoutInflater's meaning; with attachToRoot false the caller adds
   * the returned view to a container itself.
   */
  @NonNull
  public static OpenWebHandGradedAssignmentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static OpenWebHandGradedAssignmentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OpenWebHandGradedAssignmentDialogBinding>inflateInternal(inflater, R.layout.open_web_hand_graded_assignment_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static OpenWebHandGradedAssignmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the two-argument path, which uses no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OpenWebHandGradedAssignmentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OpenWebHandGradedAssignmentDialogBinding>inflateInternal(inflater, R.layout.open_web_hand_graded_assignment_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new tree.
   */
  public static OpenWebHandGradedAssignmentDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OpenWebHandGradedAssignmentDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view.
    return (OpenWebHandGradedAssignmentDialogBinding)bind(component, view, R.layout.open_web_hand_graded_assignment_dialog);
  }
}
