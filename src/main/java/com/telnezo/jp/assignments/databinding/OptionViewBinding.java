/*
 * Gives typed references to the indicator image and the text view of the option_view layout, and
 * static factories that inflate or bind it. All factories pass R.layout.option_view to
 * ViewDataBinding. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The subclass provides both views through the constructor,
 * and they are then held in final fields.
 */
package com.telnezo.jp.assignments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.assignments.R;

public abstract class OptionViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView text;

  /**
   * Parameter order is indicator then text, which differs from the subclass slot order, where text
   * is slot 1 and indicator is slot 2.
   */
  public OptionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView indicator, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.text = text;
  }

  @NonNull
  public static OptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component is only passed along; this layout's subclass does not check for one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is given, it supplies layout params for the top view.
    return ViewDataBinding.<OptionViewBinding>inflateInternal(inflater, R.layout.option_view, root, attachToRoot, component);
  }

  @NonNull
  public static OptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unparented tree for the caller to attach.
    return ViewDataBinding.<OptionViewBinding>inflateInternal(inflater, R.layout.option_view, null, false, component);
  }

  public static OptionViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OptionViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only when view is the root of an option_view layout.
    return (OptionViewBinding)bind(component, view, R.layout.option_view);
  }
}
