/*
 * Gives typed access to the back-to-lesson button of R.layout.fragment_no_connection, and offers
 * static ways to get an instance. inflate builds the view tree from the layout, and bind wraps a
 * tree that already exists. Every overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which passes the
 * layout id to the ViewDataBinding base.
 */
package com.telnezo.jp.assignments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.assignments.R;

/**
 * Typed handles to the views of R.layout.fragment_no_connection.
 */
public abstract class FragmentNoConnectionBinding extends ViewDataBinding {
  @NonNull
  public final Button backToLessonBtn;

  /**
   * Callers pass the button already found in the inflated tree. The field is final, so it cannot
   * be swapped later.
   */
  protected FragmentNoConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backToLessonBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToLessonBtn = backToLessonBtn;
  }

  @NonNull
  public static FragmentNoConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoConnectionBinding>inflateInternal(inflater, R.layout.fragment_no_connection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root gets no layout params from a parent and
    // is returned detached, so the caller must add it to a container.
    return ViewDataBinding.<FragmentNoConnectionBinding>inflateInternal(inflater, R.layout.fragment_no_connection, null, false, component);
  }

  public static FragmentNoConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoConnectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding to build for the view, and the result is cast to
    // this type.
    return (FragmentNoConnectionBinding)bind(component, view, R.layout.fragment_no_connection);
  }
}
