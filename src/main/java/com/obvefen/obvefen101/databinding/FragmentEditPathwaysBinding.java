/*
 * Gives typed access to two views of the fragment_edit_pathways layout: a ComposeView and a
 * RecyclerView. Static factories inflate the layout or attach to an existing root, all ending in
 * ViewDataBinding calls keyed by R.layout.fragment_edit_pathways, and the concrete subclass those
 * calls produce assigns both fields once through the protected constructor.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obvefen.obvefen101.R;

public abstract class FragmentEditPathwaysBinding extends ViewDataBinding {
  /**
   * A ComposeView shows nothing until content is set on it; this binding sets none, so whoever
   * holds it must supply the composable content.
   */
  @NonNull
  public final ComposeView btEdit;

  /**
   * This binding sets no adapter or data on the list; the holder of the binding has to configure
   * it.
   */
  @NonNull
  public final RecyclerView rvIncomePathwaysList;

  /**
   * Parameter order matches the field order; the subclass must pass the ComposeView first and the
   * RecyclerView second.
   */
  protected FragmentEditPathwaysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView btEdit,
      RecyclerView rvIncomePathwaysList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btEdit = btEdit;
    this.rvIncomePathwaysList = rvIncomePathwaysList;
  }

  @NonNull
  public static FragmentEditPathwaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentEditPathwaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater rules apply: attachToRoot true adds the view to root, false uses a non-null
    // root only for layout params.
    return ViewDataBinding.<FragmentEditPathwaysBinding>inflateInternal(inflater, R.layout.fragment_edit_pathways, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditPathwaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditPathwaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentEditPathwaysBinding>inflateInternal(inflater, R.layout.fragment_edit_pathways, null, false, component);
  }

  public static FragmentEditPathwaysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditPathwaysBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_edit_pathways layout for the cast to hold.
    return (FragmentEditPathwaysBinding)bind(component, view, R.layout.fragment_edit_pathways);
  }
}
