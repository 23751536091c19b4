/*
 * Gives typed access to the views of the register_step2_activity layout: two text views, two
 * buttons and the binding of the included top bar, each held in a final field set once by the
 * constructor. Callers get an instance either by inflating the layout through a static inflate
 * method or by attaching to a view already inflated from that layout with bind. The overloads
 * without a component argument pass the default component from DataBindingUtil, and
 * RegisterStep2ActivityBindingImpl supplies the views that fill the fields.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;

public abstract class RegisterStep2ActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView registerHeaderText;

  @NonNull
  public final TextView registerSubscribeText;

  @NonNull
  public final Button registerWotdNegative;

  @NonNull
  public final Button registerWotdPositive;

  @NonNull
  public final TopBarBinding topBar;

  /**
   * _localFieldCount is handed to ViewDataBinding, which keeps one observed slot per count;
   * RegisterStep2ActivityBindingImpl passes 1, for the top bar binding at local field id 0.
   */
  protected RegisterStep2ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView registerHeaderText,
      TextView registerSubscribeText,
      Button registerWotdNegative,
      Button registerWotdPositive,
      TopBarBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.registerHeaderText = registerHeaderText;
    this.registerSubscribeText = registerSubscribeText;
    this.registerWotdNegative = registerWotdNegative;
    this.registerWotdPositive = registerWotdPositive;
    this.topBar = topBar;
  }

  @NonNull
  public static RegisterStep2ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root is only used for
    // layout parameters, following LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static RegisterStep2ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.register_step2_activity and returns the binding for its
    // root, typed to this class.
    return ViewDataBinding.<RegisterStep2ActivityBinding>inflateInternal(inflater, R.layout.register_step2_activity, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterStep2ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterStep2ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view without a parent, so the caller
    // must add it to a container itself.
    return ViewDataBinding.<RegisterStep2ActivityBinding>inflateInternal(inflater, R.layout.register_step2_activity, null, false, component);
  }

  public static RegisterStep2ActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterStep2ActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from register_step2_activity, since the lookup is keyed
    // by that layout id.
    return (RegisterStep2ActivityBinding)bind(component, view, R.layout.register_step2_activity);
  }
}
