/*
 * Wraps only the root of R.layout.testing_detail_fragment and has no view fields, so it serves to
 * inflate the layout or attach to it as a ViewDataBinding. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated twins that call the base with the layout id.
 * The forms without a parent return a detached tree.
 */
package com.telnezo.jp.assignments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.assignments.R;

/**
 * Typed handle to the root of R.layout.testing_detail_fragment.
 */
public abstract class TestingDetailFragmentBinding extends ViewDataBinding {
  /**
   * Takes no views, only what the ViewDataBinding base needs.
   */
  protected TestingDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TestingDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestingDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TestingDetailFragmentBinding>inflateInternal(inflater, R.layout.testing_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TestingDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestingDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TestingDetailFragmentBinding>inflateInternal(inflater, R.layout.testing_detail_fragment, null, false, component);
  }

  public static TestingDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestingDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding to build for the view, and the result is cast to
    // this type.
    return (TestingDetailFragmentBinding)bind(component, view, R.layout.testing_detail_fragment);
  }
}
