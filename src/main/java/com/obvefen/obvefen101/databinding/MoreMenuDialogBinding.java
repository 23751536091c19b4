/*
 * Declares typed handles for the three views of the more menu dialog layout, along with the static
 * entry points that create a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.more_menu_dialog. Every bind overload ends in
 * ViewDataBinding.bind. A concrete subclass finds the views and passes them to the protected
 * constructor, which stores them in public final fields.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;

public abstract class MoreMenuDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chooseLanguageButton;

  @NonNull
  public final ImageView languageFlag;

  @NonNull
  public final TextView logoutButton;

  /**
   * _localFieldCount is the number of observable fields ViewDataBinding tracks; the three views
   * come already located in the inflated tree.
   */
  protected MoreMenuDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout chooseLanguageButton,
      ImageView languageFlag,
      TextView logoutButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseLanguageButton = chooseLanguageButton;
    this.languageFlag = languageFlag;
    this.logoutButton = logoutButton;
  }

  @NonNull
  public static MoreMenuDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static MoreMenuDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the dialog layout under root and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<MoreMenuDialogBinding>inflateInternal(inflater, R.layout.more_menu_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MoreMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreMenuDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not attached to any view.
    return ViewDataBinding.<MoreMenuDialogBinding>inflateInternal(inflater, R.layout.more_menu_dialog, null, false, component);
  }

  public static MoreMenuDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreMenuDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated dialog view, cast to this type.
    return (MoreMenuDialogBinding)bind(component, view, R.layout.more_menu_dialog);
  }
}
