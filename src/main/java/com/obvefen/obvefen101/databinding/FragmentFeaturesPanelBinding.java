/*
 * Gives typed access to the features-panel layout through a title TextView and a WordBankView,
 * both set once in the constructor. Each inflate overload resolves to inflateInternal with
 * R.layout.fragment_features_panel. The shorter overloads fill in the default component, or use a
 * null parent and no attaching. bind wraps a view that already holds this layout.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;
import com.telnezo.jp.presentation.screens.dashboard.features.WordBankView;

public abstract class FragmentFeaturesPanelBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final WordBankView wordBankView;

  protected FragmentFeaturesPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      WordBankView wordBankView) {
    // The superclass keeps the component, the root and the local field count, while the two views
    // are kept only in this class.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.wordBankView = wordBankView;
  }

  @NonNull
  public static FragmentFeaturesPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, then falls into the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentFeaturesPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so any binding this returns is built from
    // fragment_features_panel.
    return ViewDataBinding.<FragmentFeaturesPanelBinding>inflateInternal(inflater, R.layout.fragment_features_panel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeaturesPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeaturesPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root stands alone until the caller adds
    // it.
    return ViewDataBinding.<FragmentFeaturesPanelBinding>inflateInternal(inflater, R.layout.fragment_features_panel, null, false, component);
  }

  public static FragmentFeaturesPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeaturesPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (FragmentFeaturesPanelBinding)bind(component, view, R.layout.fragment_features_panel);
  }
}
