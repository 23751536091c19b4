/*
 * Holds the single old-password input of the old-password dialog and offers static factories that
 * inflate R.layout.change_password_old_password_dialog or bind an existing view from it. The
 * component-free overloads fetch DataBindingUtil's default component and delegate, so every
 * inflate path ends in ViewDataBinding.inflateInternal and every bind path in
 * ViewDataBinding.bind.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;
import com.telnezo.jp.presentation.views.AutoResizeEditText;

public abstract class ChangePasswordOldPasswordDialogBinding extends ViewDataBinding {
  @NonNull
  public final AutoResizeEditText oldPassword;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0 because it observes
   * nothing.
   */
  protected ChangePasswordOldPasswordDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoResizeEditText oldPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.oldPassword = oldPassword;
  }

  @NonNull
  public static ChangePasswordOldPasswordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ChangePasswordOldPasswordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChangePasswordOldPasswordDialogBinding>inflateInternal(inflater, R.layout.change_password_old_password_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ChangePasswordOldPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePasswordOldPasswordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view is inflated without parent layout parameters.
    return ViewDataBinding.<ChangePasswordOldPasswordDialogBinding>inflateInternal(inflater, R.layout.change_password_old_password_dialog, null, false, component);
  }

  public static ChangePasswordOldPasswordDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangePasswordOldPasswordDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of change_password_old_password_dialog.
    return (ChangePasswordOldPasswordDialogBinding)bind(component, view, R.layout.change_password_old_password_dialog);
  }
}
