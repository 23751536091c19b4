/*
 * Gives typed access to the arc progress bar and the three LinearLayout boxes of
 * R.layout.results_dashboard, each box paired with a TextView for the correct, incorrect or
 * skipped count. Callers get an instance from the static methods: inflate overloads build the tree
 * from the layout, and bind wraps an existing tree. Every overload without a component argument
 * supplies DataBindingUtil.getDefaultComponent() before forwarding to a deprecated twin that calls
 * the ViewDataBinding base.
 */
package com.telnezo.jp.assignments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.telnezo.jp.common_views.progress.arc_progress.AnimatedArcProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.assignments.R;

/**
 * Typed handles to the views of R.layout.results_dashboard.
 */
public abstract class ResultsDashboardBinding extends ViewDataBinding {
  @NonNull
  public final AnimatedArcProgressBar arc;

  @NonNull
  public final LinearLayout correctBox;

  @NonNull
  public final TextView correct;

  @NonNull
  public final LinearLayout wrongBox;

  /**
   * The wrong answers' text field is named incorrect, while its box is named wrongBox. The
   * subclass maps these from R.id.incorrect and R.id.wrong_box.
   */
  @NonNull
  public final TextView incorrect;

  @NonNull
  public final LinearLayout skippedBox;

  @NonNull
  public final TextView skipped;

  /**
   * The seven views come in this order: the arc first, then each box before its text. The subclass
   * must pass them in this same order.
   */
  protected ResultsDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, AnimatedArcProgressBar arc, LinearLayout correctBox, TextView correct, LinearLayout wrongBox, TextView incorrect, LinearLayout skippedBox, TextView skipped) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arc = arc;
    this.correctBox = correctBox;
    this.correct = correct;
    this.wrongBox = wrongBox;
    this.incorrect = incorrect;
    this.skippedBox = skippedBox;
    this.skipped = skipped;
  }

  @NonNull
  public static ResultsDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultsDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResultsDashboardBinding>inflateInternal(inflater, R.layout.results_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ResultsDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultsDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ResultsDashboardBinding>inflateInternal(inflater, R.layout.results_dashboard, null, false, component);
  }

  public static ResultsDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResultsDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ResultsDashboardBinding)bind(component, view, R.layout.results_dashboard);
  }
}
