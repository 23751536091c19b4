/*
 * Holds the views of the library_docked_tab_bar layout: a playlists tab bar, a series content tab
 * bar and an optional spacer. It also provides static factories to inflate that layout or wrap a
 * view already inflated from it. The short overloads add DataBindingUtil's default component and
 * forward to the ones that take a component, and those pass the layout id to ViewDataBinding so
 * the library builds the concrete binding. Two concrete subclasses exist, and which views are
 * present depends on the layout that was inflated.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.presentation.screens.browse.views.PlaylistsTabBar;
import com.telnezo.jp.presentation.screens.browse.views.SeriesContentTabBar;

public abstract class LibraryDockedTabBarBinding extends ViewDataBinding {
    /**
     * Nullable because one concrete subclass passes null here, so check it before use.
     */
    @Nullable
    public final View spacer;
    /**
     * Non-null in both concrete subclasses, each of which casts a mapped slot to this type.
     */
    @NonNull
    public final PlaylistsTabBar playlistsTabBar;
    @NonNull
    public final SeriesContentTabBar seriesContentTabBar;

    public LibraryDockedTabBarBinding(Object _bindingComponent, View _root
        , View spacer
        , PlaylistsTabBar playlistsTabBar
        , SeriesContentTabBar seriesContentTabBar
    ) {
        // The zero is the observable local field count, so no field listeners are registered.
        super(_bindingComponent, _root, 0);
        this.spacer = spacer;
        this.playlistsTabBar = playlistsTabBar;
        this.seriesContentTabBar = seriesContentTabBar;
    }

    @androidx.annotation.NonNull
    public static LibraryDockedTabBarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static LibraryDockedTabBarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // attachToRoot true adds the inflated root to the parent; false uses the parent only for
        // layout params.
        return ViewDataBinding.<LibraryDockedTabBarBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.library_docked_tab_bar, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static LibraryDockedTabBarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static LibraryDockedTabBarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Inflates without a parent, so no container layout params apply and the result is not
        // attached.
        return ViewDataBinding.<LibraryDockedTabBarBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.library_docked_tab_bar, null, false, component);
    }

    public static LibraryDockedTabBarBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LibraryDockedTabBarBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Expects the root of a library_docked_tab_bar inflation; the returned object is whichever
        // concrete subclass the library creates for that view.
        return (LibraryDockedTabBarBinding)bind(component, view, com.obvefen.obvefen101.R.layout.library_docked_tab_bar);
    }
}
