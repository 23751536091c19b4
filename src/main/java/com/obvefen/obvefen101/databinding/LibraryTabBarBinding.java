/*
 * Holds the two tab bar views of the library_tab_bar layout, a PlaylistsTabBar and a
 * SeriesContentTabBar, and provides static factories to inflate that layout or wrap a view already
 * inflated from it. The short overloads add DataBindingUtil's default component and forward to
 * overloads that take an explicit one. Those pass the layout id to ViewDataBinding so the library
 * builds the concrete binding. Two concrete subclasses exist, and both fill these fields from
 * mapped slots 1 and 2.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.presentation.screens.browse.views.PlaylistsTabBar;
import com.telnezo.jp.presentation.screens.browse.views.SeriesContentTabBar;

public abstract class LibraryTabBarBinding extends ViewDataBinding {
    /**
     * Always zero, because no observable fields are tracked.
     */
    public static final int LOCAL_FIELD_COUNT;
    /**
     * Both fields are non-null because each concrete subclass casts a mapped slot into them.
     */
    @NonNull
    public final PlaylistsTabBar playlistsTabBar;
    @NonNull
    public final SeriesContentTabBar seriesContentTabBar;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public LibraryTabBarBinding(Object _bindingComponent, View _root
        , PlaylistsTabBar playlistsTabBar
        , SeriesContentTabBar seriesContentTabBar
    ) {
        // The zero is the local field count, matching LOCAL_FIELD_COUNT.
        super(_bindingComponent, _root, 0);
        this.playlistsTabBar = playlistsTabBar;
        this.seriesContentTabBar = seriesContentTabBar;
    }

    @androidx.annotation.NonNull
    public static LibraryTabBarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the root to the parent; false uses the parent only for layout
        // params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static LibraryTabBarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<LibraryTabBarBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.library_tab_bar, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static LibraryTabBarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static LibraryTabBarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Without a parent, the root is not attached and gets no container layout params.
        return ViewDataBinding.<LibraryTabBarBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.library_tab_bar, null, false, component);
    }

    public static LibraryTabBarBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LibraryTabBarBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Expects the root of a library_tab_bar inflation.
        return (LibraryTabBarBinding)bind(component, view, com.obvefen.obvefen101.R.layout.library_tab_bar);
    }
}
