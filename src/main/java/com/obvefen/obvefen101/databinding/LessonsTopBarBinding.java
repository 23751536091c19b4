/*
 * Exposes the root ConstraintLayout of the lessons_top_bar layout and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. Each short overload
 * fills in DataBindingUtil's default component and delegates to the matching overload that takes
 * an explicit component. That overload calls the ViewDataBinding helpers with the layout id, and
 * the library builds the concrete binding for that id.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LessonsTopBarBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layout;

    public LessonsTopBarBinding(Object _bindingComponent, View _root
        , ConstraintLayout layout
    ) {
        // The zero passed here is the count of observable local fields, so no field listeners are
        // set up.
        super(_bindingComponent, _root, 0);
        this.layout = layout;
    }

    @androidx.annotation.NonNull
    public static LessonsTopBarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated root to the parent; false uses the parent only to
        // build layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static LessonsTopBarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<LessonsTopBarBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.lessons_top_bar, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static LessonsTopBarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static LessonsTopBarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // With no parent, the root gets no layout params from a container and is not attached; the
        // caller must add it to a hierarchy.
        return ViewDataBinding.<LessonsTopBarBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.lessons_top_bar, null, false, component);
    }

    public static LessonsTopBarBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LessonsTopBarBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast assumes the view is the root of a lessons_top_bar inflation; the library
        // resolves the binding from that view's tag.
        return (LessonsTopBarBinding)bind(component, view, com.obvefen.obvefen101.R.layout.lessons_top_bar);
    }
}
