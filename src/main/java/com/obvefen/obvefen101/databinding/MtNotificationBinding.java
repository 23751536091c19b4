/*
 * Declares the action button, datetime and body text views of the mt_notification layout, plus
 * static inflate and bind factories for that layout. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads inflate through
 * ViewDataBinding.inflateInternal or look up the binding of an existing view.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MtNotificationBinding extends ViewDataBinding {
  /**
   * Set to zero in the static block, since no observable local fields are tracked.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final Button actionButton;

  public final TextView datetime;

  public final TextView bodyText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Fields are set by position: actionButton from actionButton, datetime from titleText, and
   * bodyText from bodyText. The 0 passed to super means no observed local fields.
   */
  public MtNotificationBinding(Object _bindingComponent, View _root,
      Button actionButton, TextView titleText, TextView bodyText) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.datetime = titleText;
    this.bodyText = bodyText;
  }

    @androidx.annotation.NonNull
    public static MtNotificationBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // MtNotificationBindingImpl checks that this component is present so that it can get a
        // FontBindingAdapter from it. Inflation therefore fails if the default component is null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static MtNotificationBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<MtNotificationBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.mt_notification, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static MtNotificationBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static MtNotificationBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<MtNotificationBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.mt_notification, null, false, component);
    }

    public static MtNotificationBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MtNotificationBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (MtNotificationBinding)bind(component, view, com.obvefen.obvefen101.R.layout.mt_notification);
    }
}
