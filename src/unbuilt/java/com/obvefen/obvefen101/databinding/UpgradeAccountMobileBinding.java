/*
 * Gives typed access to views of the upgrade_account_mobile layout and creates its bindings.
 * Inflating ends in ViewDataBinding.inflateInternal with this layout's id, and binding an existing
 * view ends in the inherited bind with the same id. Overloads that take no component argument use
 * DataBindingUtil.getDefaultComponent(). Seven final fields are set once in the constructor, and
 * one of them takes its value from a parameter with a different name. The field set differs from
 * the other upgrade_account bindings: it adds header and footer layouts, and its buttonContainer
 * is a RelativeLayout.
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
 * Only seven of the constructor's views are stored. The other parameters are accepted and dropped.
 */
public abstract class UpgradeAccountMobileBinding extends ViewDataBinding {
    @NonNull
    public final Button upgradeButton;
    @NonNull
    public final RelativeLayout planContainer;
    @NonNull
    public final RelativeLayout featuresContainer;
    @NonNull
    public final TextView priceText;
    /**
     * Declared as a RelativeLayout here, whereas the basic, premium and premiumplus bindings
     * declare buttonContainer as a LinearLayout, so code shared across these bindings cannot use
     * one static type for it.
     */
    @NonNull
    public final RelativeLayout buttonContainer;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Parameter order must match the positional arguments in both Impl classes. Reordering here
     * silently miswires views.
     */
    protected UpgradeAccountMobileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView currentPlanText, TextView currentPlan, Button upgradeButton, TextView discountPriceText, TextView freq, RelativeLayout planContainer, TextView planContainsText, RelativeLayout buttonAndPriceContainer, TextView footerText, TextView lblFeatureCost, TextView lblOptionalOneTime, TextView priceText, TextView lblTryoutRefund, TextView priceTxt, TextView refundText, RelativeLayout buttonContainer, ImageView stepImage, LinearLayout headerLayout, LinearLayout footerLayout) {
        // Runs before the field assignments, as Java requires, and passes the component, root and
        // local field count on unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.upgradeButton = upgradeButton;
        this.planContainer = planContainer;
        // featuresContainer is filled from the buttonAndPriceContainer parameter, not from a view
        // with the same name.
        this.featuresContainer = buttonAndPriceContainer;
        // priceText comes from the priceText parameter, not from the similarly named priceTxt
        // parameter just before refundText.
        this.priceText = priceText;
        this.buttonContainer = buttonContainer;
        // headerLayout and footerLayout are stored only by this binding among the four
        // upgrade_account classes.
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
    }

    @androidx.annotation.NonNull
    public static UpgradeAccountMobileBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so this equals the four-argument form called with
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static UpgradeAccountMobileBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<UpgradeAccountMobileBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.upgrade_account_mobile, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static UpgradeAccountMobileBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static UpgradeAccountMobileBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // With a null root and no attaching, the result has no parent, and the caller places
        // getRoot() into its own container.
        return ViewDataBinding.<UpgradeAccountMobileBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.upgrade_account_mobile, null, false, component);
    }

    public static UpgradeAccountMobileBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UpgradeAccountMobileBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast relies on the inherited bind producing the binding type for
        // upgrade_account_mobile, so view should be that layout's inflated root.
        return (UpgradeAccountMobileBinding)bind(component, view, com.obvefen.obvefen101.R.layout.upgrade_account_mobile);
    }
}
