/*
 * Exposes the permission-denied dialog layout's icon, confirm button, title and upgrade text as
 * non-null fields. Static entry points either inflate
 * R.layout.hand_graded_permission_denied_dialog or wrap a view already inflated from it. The
 * overloads without a component fetch DataBindingUtil's default component and pass it to the
 * deprecated overloads that take it as Object. Those hand the layout id to ViewDataBinding's
 * inflate or bind routine, which resolves the concrete binding.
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

public abstract class HandGradedPermissionDeniedDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView upgrade;

  /**
   * Subclasses pass in the views they have already looked up from the tree; they are stored as
   * given, in the order of the parameter list.
   */
  protected HandGradedPermissionDeniedDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage,
      Button positiveButton,
      TextView title,
      TextView upgrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.positiveButton = positiveButton;
    this.title = title;
    this.upgrade = upgrade;
  }

  @NonNull
  public static HandGradedPermissionDeniedDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static HandGradedPermissionDeniedDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated tree is
    // not added to it.
    return ViewDataBinding.<HandGradedPermissionDeniedDialogBinding>inflateInternal(inflater, R.layout.hand_graded_permission_denied_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static HandGradedPermissionDeniedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HandGradedPermissionDeniedDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent supplies layout parameters for
    // the dialog's root.
    return ViewDataBinding.<HandGradedPermissionDeniedDialogBinding>inflateInternal(inflater, R.layout.hand_graded_permission_denied_dialog, null, false, component);
  }

  public static HandGradedPermissionDeniedDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HandGradedPermissionDeniedDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from this same layout for the cast to this type to hold.
    return (HandGradedPermissionDeniedDialogBinding)bind(component, view, R.layout.hand_graded_permission_denied_dialog);
  }
}
