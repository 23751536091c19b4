/*
 * Declares typed handles for the views of the login screen layout, along with the static entry
 * points that produce a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.login_activity_layout. Each bind overload ends in
 * ViewDataBinding.bind on a view that is already inflated. When the caller gives no component, the
 * default DataBindingComponent is used. A concrete subclass finds the views and hands them to the
 * protected constructor, which stores them in public final fields, so each handle stays fixed for
 * the life of the binding.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;

public abstract class LoginActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final Button joinnowButton;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText loginField;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final EditText passwordField;

  /**
   * The layout's root view: the subclass passes the same object it keeps as slot 0 of its bindings
   * array.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields this binding tracks;
   * the view arguments must already be located in the inflated tree.
   */
  protected LoginActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView forgotPassword,
      Button joinnowButton,
      ImageView leftIcon,
      LinearLayout linearLayout,
      Button loginButton,
      EditText loginField,
      ImageView logoImage,
      EditText passwordField,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotPassword = forgotPassword;
    this.joinnowButton = joinnowButton;
    this.leftIcon = leftIcon;
    this.linearLayout = linearLayout;
    this.loginButton = loginButton;
    this.loginField = loginField;
    this.logoImage = logoImage;
    this.passwordField = passwordField;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static LoginActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which stays null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static LoginActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and adds the new views to root only when
    // attachToRoot is true, then returns the binding created for the new views.
    return ViewDataBinding.<LoginActivityLayoutBinding>inflateInternal(inflater, R.layout.login_activity_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LoginActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the new views are attached nowhere, and they get no layout
    // params from a parent.
    return ViewDataBinding.<LoginActivityLayoutBinding>inflateInternal(inflater, R.layout.login_activity_layout, null, false, component);
  }

  public static LoginActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view of this layout and casts it to this type.
    return (LoginActivityLayoutBinding)bind(component, view, R.layout.login_activity_layout);
  }
}
