/*
 * Abstract binding for the video image panel layout, keeping a ConstraintLayout image container
 * and a label text view given by the subclass. Static inflate overloads reach
 * ViewDataBinding.inflateInternal with the mt_video_image_panel layout id. Bind overloads reach
 * the library bind with the same id. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MtVideoImagePanelBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout imageContainer;

    @NonNull
    public final TextView label;

    public MtVideoImagePanelBinding(Object _bindingComponent, View _root,
        ConstraintLayout imageContainer, TextView label) {
        // Zero local observable fields; the subclass applies the label font in executeBindings
        // rather than through an observed field.
        super(_bindingComponent, _root, 0);
        this.imageContainer = imageContainer;
        this.label = label;
    }

    @androidx.annotation.NonNull
    public static MtVideoImagePanelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated overload with the default component, so every inflate call
        // ends in inflateInternal.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static MtVideoImagePanelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root; root may be null.
        return ViewDataBinding.<MtVideoImagePanelBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.mt_video_image_panel, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static MtVideoImagePanelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static MtVideoImagePanelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Inflates without a parent and without attaching.
        return ViewDataBinding.<MtVideoImagePanelBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.mt_video_image_panel, null, false, component);
    }

    public static MtVideoImagePanelBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MtVideoImagePanelBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Forwards the possibly null component unchanged and casts the library result to this
        // type.
        return (MtVideoImagePanelBinding)bind(component, view, com.obvefen.obvefen101.R.layout.mt_video_image_panel);
    }
}
