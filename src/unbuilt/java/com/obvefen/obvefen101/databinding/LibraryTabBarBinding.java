package com.obvefen.obvefen101.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.presentation.screens.browse.views.PlaylistsTabBar;
import com.telnezo.jp.presentation.screens.browse.views.SeriesContentTabBar;

/**
 * Shared base for the default and sw600dp tab bar layouts. Both must supply both tab bars, and no
 * observable fields are tracked.
 */
public abstract class LibraryTabBarBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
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
        super(_bindingComponent, _root, 0);
        this.playlistsTabBar = playlistsTabBar;
        this.seriesContentTabBar = seriesContentTabBar;
    }
}
