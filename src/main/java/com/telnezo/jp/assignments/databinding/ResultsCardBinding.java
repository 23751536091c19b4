/*
 * Gives typed access to the arc progress bar, the three buttons and the spacer view between the
 * buttons in R.layout.results_card. It is also the type of the nested card inside
 * FragmentResultsBinding. Static inflate overloads create a new tree from the layout, while bind
 * attaches to a tree that already exists. Each default-component variant forwards to a deprecated
 * twin that hands R.layout.results_card to the ViewDataBinding base.
 */
package com.telnezo.jp.assignments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.view.View;
import android.widget.Button;
import com.telnezo.jp.common_views.progress.arc_progress.AnimatedArcProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.assignments.R;

/**
 * Typed handles to the views of R.layout.results_card.
 */
public abstract class ResultsCardBinding extends ViewDataBinding {
  @NonNull
  public final AnimatedArcProgressBar progressBar;

  @NonNull
  public final Button retake;

  /**
   * Declared as plain View, so the subclass's cast accepts whatever widget type the layout uses
   * here.
   */
  @NonNull
  public final View spaceBtwButtons;

  @NonNull
  public final Button viewResults;

  @NonNull
  public final Button close;

  /**
   * All five views arrive already found and cast. The fields are final, so the set of views cannot
   * change after construction.
   */
  protected ResultsCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AnimatedArcProgressBar progressBar, Button retake, View spaceBtwButtons, Button viewResults, Button close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.retake = retake;
    this.spaceBtwButtons = spaceBtwButtons;
    this.viewResults = viewResults;
    this.close = close;
  }

  @NonNull
  public static ResultsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResultsCardBinding>inflateInternal(inflater, R.layout.results_card, root, attachToRoot, component);
  }

  @NonNull
  public static ResultsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ResultsCardBinding>inflateInternal(inflater, R.layout.results_card, null, false, component);
  }

  public static ResultsCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResultsCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ResultsCardBinding)bind(component, view, R.layout.results_card);
  }
}
