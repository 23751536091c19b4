/*
 * Gives typed, final references to the views of the fragment_testing layout, and static factories
 * that inflate that layout or bind to an existing one. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_testing. The
 * overloads that take no component fill in DataBindingUtil.getDefaultComponent(). The concrete
 * subclass finds the view instances and passes them to the constructor, which stores each one
 * once, so the fields never change for the life of the binding.
 */
package com.telnezo.jp.assignments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.telnezo.jp.assignments.R;
import com.telnezo.jp.assignments.views.AssignmentResultsStepper;
import com.telnezo.jp.assignments.views.AssignmentStepper;
import com.telnezo.jp.assignments.views.NextQuestionButton;

/**
 * Declares view fields only and no layout variables, so callers read the views directly and have
 * nothing to set.
 */
public abstract class FragmentTestingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView left;

  @NonNull
  public final ImageView leftDissabled;

  @NonNull
  public final ConstraintLayout navigationButtonLayout;

  @NonNull
  public final NextQuestionButton nextBtn;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final AssignmentResultsStepper resultStepper;

  @NonNull
  public final ImageView right;

  @NonNull
  public final ImageView rightDissabled;

  @NonNull
  public final FrameLayout scrollView2;

  @NonNull
  public final AssignmentStepper stepper;

  @NonNull
  public final ConstraintLayout testingMainLayout;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes its observed-field tracking. The
   * subclass passes 0 because it observes no fields.
   */
  public FragmentTestingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ImageView left, ImageView leftDissabled,
      ConstraintLayout navigationButtonLayout, NextQuestionButton nextBtn, ViewPager2 pager,
      AssignmentResultsStepper resultStepper, ImageView right, ImageView rightDissabled,
      FrameLayout scrollView2, AssignmentStepper stepper, ConstraintLayout testingMainLayout,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.left = left;
    this.leftDissabled = leftDissabled;
    this.navigationButtonLayout = navigationButtonLayout;
    this.nextBtn = nextBtn;
    this.pager = pager;
    this.resultStepper = resultStepper;
    this.right = right;
    this.rightDissabled = rightDissabled;
    this.scrollView2 = scrollView2;
    this.stepper = stepper;
    this.testingMainLayout = testingMainLayout;
    this.title = title;
  }

  /**
   * Callers without a component get the process default. The subclass requires a component that
   * provides FontBindingAdapter, so this fails at construction if no default has been set.
   */
  @NonNull
  public static FragmentTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout params for the top view. attachToRoot decides whether
    // the new tree is also added to root.
    return ViewDataBinding.<FragmentTestingBinding>inflateInternal(inflater, R.layout.fragment_testing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, because it delegates to the overload that passes no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false mean the returned view has no parent. The caller must add it to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentTestingBinding>inflateInternal(inflater, R.layout.fragment_testing, null, false, component);
  }

  public static FragmentTestingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_testing layout. The cast holds only because
    // bind is given this layout id.
    return (FragmentTestingBinding)bind(component, view, R.layout.fragment_testing);
  }
}
