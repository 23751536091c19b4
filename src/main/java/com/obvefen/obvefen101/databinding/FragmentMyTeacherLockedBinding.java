/*
 * Gives typed access to the locked-screen layout, whose only exposed view is a Button, set once in
 * the constructor. The inflate overloads all end in inflateInternal with
 * R.layout.fragment_my_teacher_locked. They differ only in the parent, the attach flag and whether
 * the default component is filled in. bind wraps an already-inflated view of this layout.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;

public abstract class FragmentMyTeacherLockedBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  protected FragmentMyTeacherLockedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton) {
    // The superclass keeps the component, root and local field count, and only the button is
    // stored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }

  @NonNull
  public static FragmentMyTeacherLockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentMyTeacherLockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so any binding returned comes from fragment_my_teacher_locked.
    return ViewDataBinding.<FragmentMyTeacherLockedBinding>inflateInternal(inflater, R.layout.fragment_my_teacher_locked, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyTeacherLockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyTeacherLockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the root is returned detached.
    return ViewDataBinding.<FragmentMyTeacherLockedBinding>inflateInternal(inflater, R.layout.fragment_my_teacher_locked, null, false, component);
  }

  public static FragmentMyTeacherLockedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyTeacherLockedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view holds this layout.
    return (FragmentMyTeacherLockedBinding)bind(component, view, R.layout.fragment_my_teacher_locked);
  }
}
