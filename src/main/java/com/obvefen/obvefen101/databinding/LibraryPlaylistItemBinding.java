/*
 * Holds the seven views of the library_playlist_item layout: title, icon, a
 * RecommendedCardPlaceholder, info, a ThinProgressBar, description and level. It provides static
 * factories to inflate that layout or wrap a view already inflated from it. The short overloads
 * supply DataBindingUtil's default component and forward to the overloads that take one, which
 * pass the layout id to ViewDataBinding so the library builds the concrete binding. The concrete
 * subclass requires a non-null component, so the default component must be set before the short
 * forms are used.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.common_views.progress.ThinProgressBar;
import com.telnezo.jp.presentation.screens.browse.views.RecommendedCardPlaceholder;

public abstract class LibraryPlaylistItemBinding extends ViewDataBinding {
    /**
     * Zero, matching the zero local field count given to the base constructor, so the subclass's
     * onFieldChange has nothing to handle.
     */
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView icon;
    /**
     * Declared as RecommendedCardPlaceholder; the layout's view must be that type for the subclass
     * cast to succeed.
     */
    @NonNull
    public final RecommendedCardPlaceholder placeholder;
    @NonNull
    public final TextView info;
    @NonNull
    public final ThinProgressBar lessonProgressbar;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView level;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Parameter order differs from the slot order in the mapped array, and the subclass
     * constructor does the reordering.
     */
    public LibraryPlaylistItemBinding(Object _bindingComponent, View _root
        , TextView title
        , ImageView icon
        , RecommendedCardPlaceholder placeholder
        , TextView info
        , ThinProgressBar lessonProgressbar
        , TextView description
        , TextView level
    ) {
        // The zero is the number of observable local fields tracked.
        super(_bindingComponent, _root, 0);
        this.title = title;
        this.icon = icon;
        this.placeholder = placeholder;
        this.info = info;
        this.lessonProgressbar = lessonProgressbar;
        this.description = description;
        this.level = level;
    }

    @androidx.annotation.NonNull
    public static LibraryPlaylistItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new root to the parent; false only takes layout params from
        // it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static LibraryPlaylistItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<LibraryPlaylistItemBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.library_playlist_item, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static LibraryPlaylistItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static LibraryPlaylistItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Without a parent, no container layout params are applied and the root is left
        // unattached.
        return ViewDataBinding.<LibraryPlaylistItemBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.library_playlist_item, null, false, component);
    }

    public static LibraryPlaylistItemBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LibraryPlaylistItemBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Expects the root of a library_playlist_item inflation; the library resolves the binding
        // from the view's tag.
        return (LibraryPlaylistItemBinding)bind(component, view, com.obvefen.obvefen101.R.layout.library_playlist_item);
    }
}
