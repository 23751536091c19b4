package com.obvefen.obvefen101.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.presentation.screens.browse.views.PlaylistsTabBar;
import com.telnezo.jp.presentation.screens.browse.views.SeriesContentTabBar;

public abstract class LibraryDockedTabBarBinding extends ViewDataBinding {
    /**
     * Nullable because the sw600dp variant passes null for the spacer while the other variant
     * supplies one, so check it before use.
     */
    @Nullable
    public final View spacer;
    @NonNull
    public final PlaylistsTabBar playlistsTabBar;
    @NonNull
    public final SeriesContentTabBar seriesContentTabBar;

    public LibraryDockedTabBarBinding(Object _bindingComponent, View _root
        , View spacer
        , PlaylistsTabBar playlistsTabBar
        , SeriesContentTabBar seriesContentTabBar
    ) {
        // The 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.spacer = spacer;
        this.playlistsTabBar = playlistsTabBar;
        this.seriesContentTabBar = seriesContentTabBar;
    }
}
