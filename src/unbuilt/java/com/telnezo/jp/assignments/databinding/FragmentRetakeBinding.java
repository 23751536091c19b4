package com.telnezo.jp.assignments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.assignments.R;
import com.telnezo.jp.common_views.buttons.KeyActionButton;
import com.telnezo.jp.common_views.buttons.SecondaryActionButton;

public abstract class FragmentRetakeBinding extends ViewDataBinding {
  @NonNull
  public final SecondaryActionButton backToLesson;

  @NonNull
  public final KeyActionButton retake;

  public FragmentRetakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SecondaryActionButton backToLesson, KeyActionButton retake) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToLesson = backToLesson;
    this.retake = retake;
  }

  @NonNull
  public static FragmentRetakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRetakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRetakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_retake, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRetakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_retake, null, false, component);
  }

  public static FragmentRetakeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRetakeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRetakeBinding)bind(component, view, R.layout.fragment_retake);
  }
}
