/*
 * Gives typed access to views of the upgrade_account_premiumplus layout and creates its bindings.
 * Inflating goes through ViewDataBinding.inflateInternal with this layout's id, and wrapping an
 * existing view goes through the inherited bind with the same id. The overloads without a
 * component first insert DataBindingUtil.getDefaultComponent() and then call the component-taking
 * variant. Five views are kept in final fields assigned once by the constructor. The constructor
 * parameters match the premium binding's list position for position, differing only in the name
 * premiumPriceText.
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
public abstract class UpgradeAccountPremiumplusBinding extends ViewDataBinding {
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
     * Parameter order must match the positional arguments that subclasses pass. Reordering here
     * silently miswires views.
     */
    protected UpgradeAccountPremiumplusBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView currentPlan, TextView currentPlanText, Button upgradeButton, TextView discountPriceText, RelativeLayout planContainer, TextView planName, TextView premiumPriceText, TextView subtitleText, TextView priceText, TextView footerText, TextView strikedPrice, RelativeLayout featuresContainer, ImageView stepImage, LinearLayout buttonContainer) {
        // Forwards the component, root and local field count unchanged, and the view references
        // are stored only after this call returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.upgradeButton = upgradeButton;
        this.planContainer = planContainer;
        this.priceText = priceText;
        this.featuresContainer = featuresContainer;
        this.buttonContainer = buttonContainer;
    }

    @androidx.annotation.NonNull
    public static UpgradeAccountPremiumplusBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so this behaves the same as calling the four-argument
        // overload with DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static UpgradeAccountPremiumplusBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // The layout is fixed to upgrade_account_premiumplus, and the parent and attach flag are
        // forwarded unchanged.
        return ViewDataBinding.<UpgradeAccountPremiumplusBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.upgrade_account_premiumplus, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static UpgradeAccountPremiumplusBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static UpgradeAccountPremiumplusBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Inflates with a null root and no attaching, so the caller must add getRoot() to a
        // parent.
        return ViewDataBinding.<UpgradeAccountPremiumplusBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.upgrade_account_premiumplus, null, false, component);
    }

    public static UpgradeAccountPremiumplusBinding bind(@androidx.annotation.NonNull View view) {
        // Delegates with the default component, matching how the inflate overloads pick their
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UpgradeAccountPremiumplusBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The inherited bind looks up the binding by this layout id, and the cast assumes it is an
        // UpgradeAccountPremiumplusBinding, so view must be that layout's root.
        return (UpgradeAccountPremiumplusBinding)bind(component, view, com.obvefen.obvefen101.R.layout.upgrade_account_premiumplus);
    }
}
