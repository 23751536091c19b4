/*
 * Gives typed access to views of the upgrade_account_basic layout and creates its bindings. The
 * static inflate overloads fill in any missing arguments and end in
 * ViewDataBinding.inflateInternal with this layout's resource id. The bind overloads instead wrap
 * a view that is already inflated, through the inherited bind with the same id. Overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent(), so each path ends in one call.
 * The five public fields are final and set once in the constructor, so a binding's view references
 * stay fixed for its lifetime.
 */
package com.obvefen.obvefen101.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Only five of the constructor's views are stored. The other parameters are accepted and dropped.
 */
public abstract class UpgradeAccountBasicBinding extends ViewDataBinding {
    @NonNull
    public final Button upgradeButton;
    @NonNull
    public final RelativeLayout planContainer;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final RelativeLayout featuresContainer;
    @NonNull
    public final LinearLayout buttonContainer;

    /**
     * Parameter order must match the positional arguments in both Impl classes. Reordering here
     * silently miswires views.
     */
    protected UpgradeAccountBasicBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView currentPlan, TextView currentPlanText, Button upgradeButton, TextView otherPlan, RelativeLayout planContainer, TextView discountPriceText, TextView planName, TextView basicPrice, TextView priceText, TextView subtitleText, TextView footerText, RelativeLayout featuresContainer, ImageView stepImage, LinearLayout buttonContainer) {
        // The superclass receives the component, root view and local field count unchanged. The
        // assignments after it only keep references to views the caller already resolved.
        super(_bindingComponent, _root, _localFieldCount);
        this.upgradeButton = upgradeButton;
        this.planContainer = planContainer;
        this.priceText = priceText;
        this.featuresContainer = featuresContainer;
        this.buttonContainer = buttonContainer;
    }

    @androidx.annotation.NonNull
    public static UpgradeAccountBasicBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component, so this call behaves exactly like the
        // four-argument overload given DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static UpgradeAccountBasicBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // The layout id is fixed to upgrade_account_basic, while root and attachToRoot pass
        // through unchanged to inflateInternal.
        return ViewDataBinding.<UpgradeAccountBasicBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.upgrade_account_basic, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static UpgradeAccountBasicBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static UpgradeAccountBasicBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // A null root and false for attaching leave the inflated tree without a parent, so the
        // caller must add getRoot() to a container itself.
        return ViewDataBinding.<UpgradeAccountBasicBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.upgrade_account_basic, null, false, component);
    }

    public static UpgradeAccountBasicBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UpgradeAccountBasicBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast assumes the binding returned for this layout id is an
        // UpgradeAccountBasicBinding, so view should be the root of an inflated
        // upgrade_account_basic layout.
        return (UpgradeAccountBasicBinding)bind(component, view, com.obvefen.obvefen101.R.layout.upgrade_account_basic);
    }
}
