/*
 * Exposes the title text and the results card nested inside R.layout.fragment_results. The card
 * comes as its own ResultsCardBinding, so its views are reached through resultsCard rather than
 * repeated here. Static inflate and bind overloads obtain an instance. Those without a component
 * use DataBindingUtil.getDefaultComponent() and forward to deprecated twins that pass the layout
 * id to the ViewDataBinding base.
 */
package com.telnezo.jp.assignments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.assignments.R;

/**
 * Typed handles to the views of R.layout.fragment_results: the included results card and the title.
 */
public abstract class FragmentResultsBinding extends ViewDataBinding {
  @NonNull
  public final ResultsCardBinding resultsCard;

  @NonNull
  public final TextView title;

  /**
   * Takes the nested binding ready-made. The card's own views are held in that object, not in
   * separate fields of this class.
   */
  protected FragmentResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ResultsCardBinding resultsCard, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultsCard = resultsCard;
    this.title = title;
  }

  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResultsBinding>inflateInternal(inflater, R.layout.fragment_results, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the tree detached, and the caller adds it to a
    // container.
    return ViewDataBinding.<FragmentResultsBinding>inflateInternal(inflater, R.layout.fragment_results, null, false, component);
  }

  public static FragmentResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResultsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentResultsBinding)bind(component, view, R.layout.fragment_results);
  }
}
