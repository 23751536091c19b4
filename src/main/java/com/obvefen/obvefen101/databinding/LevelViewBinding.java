/*
 * Holds the three views of the level_view layout: a LinearLayout root, an icon ImageView and a
 * label TextView. It also provides static factories to inflate that layout or wrap a view already
 * inflated from it. The short inflate and bind overloads supply DataBindingUtil's default
 * component and delegate to the overloads that take one explicitly. Those pass the layout id to
 * ViewDataBinding, which returns the concrete binding class for that layout.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LevelViewBinding extends ViewDataBinding {
    /**
     * Always zero, because the layout has no observable fields; this matches the zero passed to
     * the base constructor.
     */
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public LevelViewBinding(Object _bindingComponent, View _root
        , LinearLayout layout
        , ImageView icon
        , TextView label
    ) {
        // Zero observable local fields, so the subclass receives no field-change callbacks.
        super(_bindingComponent, _root, 0);
        this.layout = layout;
        this.icon = icon;
        this.label = label;
    }

    @androidx.annotation.NonNull
    public static LevelViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated root to the given parent; false only uses the parent
        // for layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static LevelViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<LevelViewBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.level_view, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static LevelViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static LevelViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Same as the parented form, called with a null parent and attachToRoot false, so no
        // container layout params apply.
        return ViewDataBinding.<LevelViewBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.level_view, null, false, component);
    }

    public static LevelViewBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LevelViewBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The view must be the root of a level_view inflation, or the library cannot resolve a
        // binding from its tag.
        return (LevelViewBinding)bind(component, view, com.obvefen.obvefen101.R.layout.level_view);
    }
}
