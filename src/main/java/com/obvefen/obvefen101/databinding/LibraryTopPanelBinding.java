/*
 * Holds the views of the library_top_panel layout: a title TextView and three views typed
 * FilterByLevelView, RecommendedPathView and SelectLevelView. Static factories inflate the layout
 * or wrap a view already inflated from it. The short overloads supply DataBindingUtil's default
 * component and forward to the overloads that take one, which pass the layout id to
 * ViewDataBinding so the library constructs the concrete binding. The fields are public and final,
 * so callers reach the views directly once the binding exists.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.presentation.screens.browse.selectLevel.SelectLevelView;
import com.telnezo.jp.presentation.screens.browse.views.FilterByLevelView;
import com.telnezo.jp.presentation.screens.browse.views.RecommendedPathView;

public abstract class LibraryTopPanelBinding extends ViewDataBinding {
    /**
     * Zero, because there are no observable local fields.
     */
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final TextView titleText;
    /**
     * These are typed as the app's own view classes, so the inflated views must be those types for
     * the concrete binding's casts to hold.
     */
    @NonNull
    public final FilterByLevelView filterByLevelView;
    @NonNull
    public final RecommendedPathView recommendedPathView;
    @NonNull
    public final SelectLevelView selectLevelView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public LibraryTopPanelBinding(Object _bindingComponent, View _root
        , TextView titleText
        , FilterByLevelView filterByLevelView
        , RecommendedPathView recommendedPathView
        , SelectLevelView selectLevelView
    ) {
        // The zero is the local field count, matching LOCAL_FIELD_COUNT.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.filterByLevelView = filterByLevelView;
        this.recommendedPathView = recommendedPathView;
        this.selectLevelView = selectLevelView;
    }

    @androidx.annotation.NonNull
    public static LibraryTopPanelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the root to the parent; false uses the parent only for layout
        // params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static LibraryTopPanelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<LibraryTopPanelBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.library_top_panel, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static LibraryTopPanelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Parentless form using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static LibraryTopPanelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // With a null parent and attachToRoot false, the root is neither attached nor given
        // container layout params.
        return ViewDataBinding.<LibraryTopPanelBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.library_top_panel, null, false, component);
    }

    public static LibraryTopPanelBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LibraryTopPanelBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Expects the root of a library_top_panel inflation; the library resolves the binding from
        // the view's tag.
        return (LibraryTopPanelBinding)bind(component, view, com.obvefen.obvefen101.R.layout.library_top_panel);
    }
}
