/*
 * Holds typed references to the six id-bearing views of upgrade_account_product_duration: four
 * TextViews, one ImageView and one plain View, startPadding. inflate builds the tree from that
 * layout, and bind adopts one that already exists. Both go through ViewDataBinding, which creates
 * the concrete subclass that assigns these final fields once. The shorter overloads fill in
 * DataBindingUtil's default component.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;

public abstract class UpgradeAccountProductDurationBinding extends ViewDataBinding {
  @NonNull
  public final TextView everyMonthPrice;

  @NonNull
  public final TextView fullPrice;

  @NonNull
  public final ImageView saleImage;

  @NonNull
  public final TextView salePercents;

  /**
   * Typed as a plain View; code that needs a subclass API must cast it.
   */
  @NonNull
  public final View startPadding;

  @NonNull
  public final TextView title;

  /**
   * Arguments arrive in the subclass's slot order, 1 to 6; four of them are TextViews, so a
   * misordered call would still compile.
   */
  protected UpgradeAccountProductDurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView everyMonthPrice,
      TextView fullPrice,
      ImageView saleImage,
      TextView salePercents,
      View startPadding,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.everyMonthPrice = everyMonthPrice;
    this.fullPrice = fullPrice;
    this.saleImage = saleImage;
    this.salePercents = salePercents;
    this.startPadding = startPadding;
    this.title = title;
  }

  @NonNull
  public static UpgradeAccountProductDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component; attachToRoot decides whether root adopts the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static UpgradeAccountProductDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params to the inflated root even if the tree is not
    // attached.
    return ViewDataBinding.<UpgradeAccountProductDurationBinding>inflateInternal(inflater, R.layout.upgrade_account_product_duration, root, attachToRoot, component);
  }

  @NonNull
  public static UpgradeAccountProductDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpgradeAccountProductDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root: the inflated tree is detached and has no parent-derived layout params.
    return ViewDataBinding.<UpgradeAccountProductDurationBinding>inflateInternal(inflater, R.layout.upgrade_account_product_duration, null, false, component);
  }

  public static UpgradeAccountProductDurationBinding bind(@NonNull View view) {
    // Wraps existing views using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpgradeAccountProductDurationBinding bind(@NonNull View view, @Nullable Object component) {
    // A narrowing cast, because the base method is typed to ViewDataBinding.
    return (UpgradeAccountProductDurationBinding)bind(component, view, R.layout.upgrade_account_product_duration);
  }
}
