/*
 * Typed references to the six id-bearing views of upgrade_account_product_page: a Button, a
 * LinearLayout (durationsContainer), an ImageView, an AppSlider from the presentation package and
 * two TextViews. The static inflate methods create the tree from that layout, and the bind methods
 * adopt an existing one. In both cases ViewDataBinding creates the concrete subclass, whose
 * constructor assigns each final field once. Versions without a component argument forward
 * DataBindingUtil's default component.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;
import com.telnezo.jp.presentation.views.slider.AppSlider;

public abstract class UpgradeAccountProductPageBinding extends ViewDataBinding {
  @NonNull
  public final Button buy;

  /**
   * Typed as LinearLayout, so callers can add or remove child views through it.
   */
  @NonNull
  public final LinearLayout durationsContainer;

  @NonNull
  public final ImageView icon;

  /**
   * A custom view type; the subclass casts its slot to AppSlider, so the layout must declare that
   * class for this id.
   */
  @NonNull
  public final AppSlider slider;

  @NonNull
  public final TextView sliderTitle;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow the subclass's slot order, 1–6; sliderTitle and title are both TextViews, so
   * swapping them would still compile.
   */
  protected UpgradeAccountProductPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buy,
      LinearLayout durationsContainer,
      ImageView icon,
      AppSlider slider,
      TextView sliderTitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buy = buy;
    this.durationsContainer = durationsContainer;
    this.icon = icon;
    this.slider = slider;
    this.sliderTitle = sliderTitle;
    this.title = title;
  }

  @NonNull
  public static UpgradeAccountProductPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; whether root adopts the tree depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static UpgradeAccountProductPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root, if non-null, supplies layout params for the new tree even when the tree is not
    // attached.
    return ViewDataBinding.<UpgradeAccountProductPageBinding>inflateInternal(inflater, R.layout.upgrade_account_product_page, root, attachToRoot, component);
  }

  @NonNull
  public static UpgradeAccountProductPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpgradeAccountProductPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds a detached tree with no parent layout params.
    return ViewDataBinding.<UpgradeAccountProductPageBinding>inflateInternal(inflater, R.layout.upgrade_account_product_page, null, false, component);
  }

  public static UpgradeAccountProductPageBinding bind(@NonNull View view) {
    // Adopts views already inflated, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpgradeAccountProductPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind method returns ViewDataBinding.
    return (UpgradeAccountProductPageBinding)bind(component, view, R.layout.upgrade_account_product_page);
  }
}
