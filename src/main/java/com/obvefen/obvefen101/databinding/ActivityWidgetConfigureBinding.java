/*
 * Abstract data binding for the activity_widget_configure layout, holding a Spinner and a
 * KeyActionButton. All inflate and bind overloads go through inflateInternal or
 * ViewDataBinding.bind with the activity_widget_configure layout id. The overloads that take no
 * component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.common_views.buttons.KeyActionButton;

public abstract class ActivityWidgetConfigureBinding extends ViewDataBinding {
  /**
   * Set to zero in the static block; the constructor passes a literal 0 to super rather than
   * reading this.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final KeyActionButton actionButton;

  @NonNull
  public final Spinner spinner;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Arguments come as spinner then actionButton, the reverse of the order in which the fields are
   * declared.
   */
  public ActivityWidgetConfigureBinding(Object _bindingComponent, View _root,
      Spinner spinner, KeyActionButton actionButton) {
    super(_bindingComponent, _root, 0);
    this.spinner = spinner;
    this.actionButton = actionButton;
  }

    @androidx.annotation.NonNull
    public static ActivityWidgetConfigureBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityWidgetConfigureBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // Inflates under root, attaching only when attachToRoot is true, and returns the binding
        // for the new view.
        return ViewDataBinding.<ActivityWidgetConfigureBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.activity_widget_configure, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static ActivityWidgetConfigureBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityWidgetConfigureBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // A null parent leaves the inflated root detached; the caller is responsible for adding
        // it.
        return ViewDataBinding.<ActivityWidgetConfigureBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.activity_widget_configure, null, false, component);
    }

    public static ActivityWidgetConfigureBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWidgetConfigureBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast assumes the mapper resolves this layout id to an
        // ActivityWidgetConfigureBinding.
        return (ActivityWidgetConfigureBinding)bind(component, view, com.obvefen.obvefen101.R.layout.activity_widget_configure);
    }
}
