/*
 * Exposes the root LinearLayout of the library_search_no_result layout and provides static
 * factories to inflate the layout or wrap a view already inflated from it. The short overloads
 * take DataBindingUtil's default component and forward to overloads that take an explicit one.
 * Those pass the layout id to ViewDataBinding, which creates the concrete binding. The concrete
 * class requires a non-null component, so the default must be set when the short forms are used.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LibrarySearchNoResultBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layout;

    public LibrarySearchNoResultBinding(Object _bindingComponent, View _root
        , LinearLayout layout
    ) {
        // Zero observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.layout = layout;
    }

    @androidx.annotation.NonNull
    public static LibrarySearchNoResultBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new root is added to the parent or only given its
        // layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static LibrarySearchNoResultBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<LibrarySearchNoResultBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.library_search_no_result, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static LibrarySearchNoResultBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static LibrarySearchNoResultBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Parentless inflation: no container layout params and no attachment.
        return ViewDataBinding.<LibrarySearchNoResultBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.library_search_no_result, null, false, component);
    }

    public static LibrarySearchNoResultBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LibrarySearchNoResultBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The view must be the root of a library_search_no_result inflation.
        return (LibrarySearchNoResultBinding)bind(component, view, com.obvefen.obvefen101.R.layout.library_search_no_result);
    }
}
