/*
 * Holds the five views of the library_item layout: icon, info, a ThinProgressBar, title and level.
 * It provides static factories to inflate that layout or wrap a view already inflated from it. The
 * short overloads supply DataBindingUtil's default component and forward to the ones taking a
 * component, which pass the layout id to ViewDataBinding. The concrete subclass requires a
 * non-null component, so a null default component makes construction through the short forms
 * throw.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.common_views.progress.ThinProgressBar;

public abstract class LibraryItemBinding extends ViewDataBinding {
    /**
     * Always zero, since no observable fields exist.
     */
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView info;
    /**
     * Typed as ThinProgressBar; the layout's view must be of this class or the subclass cast
     * fails.
     */
    @NonNull
    public final ThinProgressBar lessonProgressbar;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView level;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public LibraryItemBinding(Object _bindingComponent, View _root
        , ImageView icon
        , TextView info
        , ThinProgressBar lessonProgressbar
        , TextView title
        , TextView level
    ) {
        // The zero is the local field count, matching LOCAL_FIELD_COUNT.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.info = info;
        this.lessonProgressbar = lessonProgressbar;
        this.title = title;
        this.level = level;
    }

    @androidx.annotation.NonNull
    public static LibraryItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent(), which must be non-null for this layout's
        // concrete binding to construct.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static LibraryItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<LibraryItemBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.library_item, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static LibraryItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static LibraryItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // No parent, so no container layout params and no attachment.
        return ViewDataBinding.<LibraryItemBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.library_item, null, false, component);
    }

    public static LibraryItemBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LibraryItemBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Expects the root view of a library_item inflation.
        return (LibraryItemBinding)bind(component, view, com.obvefen.obvefen101.R.layout.library_item);
    }
}
