package com.telnezo.jp.assignments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.assignments.R;

public abstract class FragmentSubmitResultsBinding extends ViewDataBinding {
  @NonNull
  public final CloudsBackgroundBinding background;

  @NonNull
  public final AssignmentSubmitResultCardBinding cardContainer;

  @NonNull
  public final ImageView close;

  public FragmentSubmitResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CloudsBackgroundBinding background, AssignmentSubmitResultCardBinding cardContainer,
      ImageView close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.cardContainer = cardContainer;
    this.close = close;
  }

  @NonNull
  public static FragmentSubmitResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubmitResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubmitResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubmitResultsBinding>inflateInternal(inflater, R.layout.fragment_submit_results, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSubmitResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSubmitResultsBinding>inflateInternal(inflater, R.layout.fragment_submit_results, null, false, component);
  }

  public static FragmentSubmitResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubmitResultsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSubmitResultsBinding)bind(component, view, R.layout.fragment_submit_results);
  }
}
