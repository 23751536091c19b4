/*
 * Binding base for the expansion_list_item_audio layout that exposes no child views as fields,
 * since its subclass maps no ids. Its static factories inflate that layout or bind to an existing
 * root, each ending in a ViewDataBinding call keyed by R.layout.expansion_list_item_audio.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;

public abstract class ExpansionListItemAudioBinding extends ViewDataBinding {
  /**
   * Forwards unchanged to the base; the subclass passes 0 for the local field count.
   */
  protected ExpansionListItemAudioBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ExpansionListItemAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ExpansionListItemAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false a non-null root only gives layout params; with true the view is
    // added to root.
    return ViewDataBinding.<ExpansionListItemAudioBinding>inflateInternal(inflater, R.layout.expansion_list_item_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ExpansionListItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpansionListItemAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, leaving the caller to attach the returned root.
    return ViewDataBinding.<ExpansionListItemAudioBinding>inflateInternal(inflater, R.layout.expansion_list_item_audio, null, false, component);
  }

  public static ExpansionListItemAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpansionListItemAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an expansion_list_item_audio layout for the cast to hold.
    return (ExpansionListItemAudioBinding)bind(component, view, R.layout.expansion_list_item_audio);
  }
}
