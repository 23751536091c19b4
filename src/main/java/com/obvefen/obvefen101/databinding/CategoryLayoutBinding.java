/*
 * Abstract binding for the category_layout resource that exposes the root LinearLayout and the
 * binding of its included top bar. Static inflate overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which pass the layout id to
 * ViewDataBinding. bind does the same for a view already inflated from this layout, instead of
 * inflating a new one.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CategoryLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CategoryTopBarBinding topBar;

    protected CategoryLayoutBinding(Object obj, View view, LinearLayout linearLayout, CategoryTopBarBinding categoryTopBarBinding) {
        // The 1 is the number of observed local fields; the included top bar binding takes field
        // 0, which the implementation watches for changes.
        super(obj, view, 1);
        this.rootLayout = linearLayout;
        this.topBar = categoryTopBarBinding;
    }

    @androidx.annotation.NonNull
    public static CategoryLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static CategoryLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // root and attachToRoot pass through unchanged: with false the root only lends layout
        // parameters, and with true the inflated view is added to it.
        return ViewDataBinding.<CategoryLayoutBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.category_layout, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static CategoryLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static CategoryLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // No parent is given, so the inflated view is returned detached and gets no layout
        // parameters from a parent.
        return ViewDataBinding.<CategoryLayoutBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.category_layout, null, false, component);
    }

    public static CategoryLayoutBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CategoryLayoutBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Looks up or creates the binding for an existing view by this layout's id and casts it to
        // this type.
        return (CategoryLayoutBinding)bind(component, view, com.obvefen.obvefen101.R.layout.category_layout);
    }
}
