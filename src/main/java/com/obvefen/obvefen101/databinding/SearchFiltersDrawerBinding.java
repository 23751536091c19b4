/*
 * Gives typed access to the views of the search_filters_drawer layout: seven check boxes, the
 * clearAll text view, the closeButton image view and the navigationView layout. Each view is
 * stored once in a final field by the constructor, and SearchFiltersDrawerBindingImpl passes its
 * root LinearLayout as navigationView. An instance is made either by inflating the layout with a
 * static inflate method or by binding to a view already inflated from that layout. The overloads
 * without a component argument use DataBindingUtil's default component, and the overloads that
 * take one are marked deprecated. The layout has no includes and no variables, so the fields are
 * the whole interface.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;

public abstract class SearchFiltersDrawerBinding extends ViewDataBinding {
  /**
   * Non-null, as are all view fields, because each one is filled from a slot that mapBindings
   * finds in the layout.
   */
  @NonNull
  public final CheckBox absoluteBeginnerCheckbox;

  @NonNull
  public final CheckBox advancedCheckbox;

  @NonNull
  public final CheckBox audioCheckbox;

  @NonNull
  public final CheckBox beginnerCheckbox;

  @NonNull
  public final TextView clearAll;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CheckBox intermediateCheckbox;

  /**
   * Holds the same root LinearLayout that SearchFiltersDrawerBindingImpl keeps in mboundView0
   * (slot 0).
   */
  @NonNull
  public final LinearLayout navigationView;

  @NonNull
  public final CheckBox upperIntermediateCheckbox;

  @NonNull
  public final CheckBox videoCheckbox;

  /**
   * The parameters arrive in alphabetical order of field name, not in slot order; for example,
   * navigationView is eighth here but comes from slot 0.
   */
  protected SearchFiltersDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox absoluteBeginnerCheckbox,
      CheckBox advancedCheckbox,
      CheckBox audioCheckbox,
      CheckBox beginnerCheckbox,
      TextView clearAll,
      ImageView closeButton,
      CheckBox intermediateCheckbox,
      LinearLayout navigationView,
      CheckBox upperIntermediateCheckbox,
      CheckBox videoCheckbox) {
    // SearchFiltersDrawerBindingImpl passes 0 for _localFieldCount, as it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.absoluteBeginnerCheckbox = absoluteBeginnerCheckbox;
    this.advancedCheckbox = advancedCheckbox;
    this.audioCheckbox = audioCheckbox;
    this.beginnerCheckbox = beginnerCheckbox;
    this.clearAll = clearAll;
    this.closeButton = closeButton;
    this.intermediateCheckbox = intermediateCheckbox;
    this.navigationView = navigationView;
    this.upperIntermediateCheckbox = upperIntermediateCheckbox;
    this.videoCheckbox = videoCheckbox;
  }

  @NonNull
  public static SearchFiltersDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot chooses between adding the tree to root and only
    // borrowing root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static SearchFiltersDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.search_filters_drawer through inflateInternal and returns the binding for
    // its root.
    return ViewDataBinding.<SearchFiltersDrawerBinding>inflateInternal(inflater, R.layout.search_filters_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static SearchFiltersDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFiltersDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned root has no parent; the caller attaches it.
    return ViewDataBinding.<SearchFiltersDrawerBinding>inflateInternal(inflater, R.layout.search_filters_drawer, null, false, component);
  }

  public static SearchFiltersDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFiltersDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from search_filters_drawer, because both the lookup and the cast depend
    // on that layout id.
    return (SearchFiltersDrawerBinding)bind(component, view, R.layout.search_filters_drawer);
  }
}
