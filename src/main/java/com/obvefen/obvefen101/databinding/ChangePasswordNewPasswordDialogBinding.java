/*
 * Exposes the two AutoResizeEditText fields of the new-password dialog and the static ways to
 * obtain this binding, either by inflating R.layout.change_password_new_password_dialog or by
 * binding a view already inflated from it. The short inflate and bind overloads supply
 * DataBindingUtil's default component and forward to the overloads that take a component. Field
 * values come by position from the concrete subclass's constructor.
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

public abstract class ChangePasswordNewPasswordDialogBinding extends ViewDataBinding {
  @NonNull
  public final AutoResizeEditText confirmPassword;

  @NonNull
  public final AutoResizeEditText newPassword;

  /**
   * Both parameters share one type, so only their order keeps confirmPassword and newPassword
   * apart; the subclass passes slot 1 first and slot 2 second.
   */
  protected ChangePasswordNewPasswordDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoResizeEditText confirmPassword,
      AutoResizeEditText newPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPassword = confirmPassword;
    this.newPassword = newPassword;
  }

  @NonNull
  public static ChangePasswordNewPasswordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ChangePasswordNewPasswordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChangePasswordNewPasswordDialogBinding>inflateInternal(inflater, R.layout.change_password_new_password_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ChangePasswordNewPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePasswordNewPasswordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so no parent layout parameters are applied to the inflated
    // root.
    return ViewDataBinding.<ChangePasswordNewPasswordDialogBinding>inflateInternal(inflater, R.layout.change_password_new_password_dialog, null, false, component);
  }

  public static ChangePasswordNewPasswordDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangePasswordNewPasswordDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of the new-password dialog layout for the cast to hold.
    return (ChangePasswordNewPasswordDialogBinding)bind(component, view, R.layout.change_password_new_password_dialog);
  }
}
