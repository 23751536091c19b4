/*
 * Declares the handles of the newest-items layout: an image, a list, a pull-to-refresh wrapper and
 * a toolbar. It also declares the static factories that inflate or bind that layout. Each factory
 * uses either the default binding component or one passed in, and all of them resolve through the
 * fragment_newest layout id. The library uses that id to choose the implementation class.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentNewestBinding extends ViewDataBinding {
    public static final int ZERO;
    public final ImageView imageView;
    public final RecyclerView list;
    public final SwipeRefreshLayout swipeRefresh;
    public final Toolbar toolbar;

    static {
        ZERO = 0;
    }

    public FragmentNewestBinding(Object _bindingComponent, View _root
        , ImageView imageView
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefresh
        , Toolbar toolbar
    ) {
        // Zero observed local fields: nothing in this layout is watched for changes.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        // The recyclerView argument is kept under the name list.
        this.list = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }


    @androidx.annotation.NonNull
    public static FragmentNewestBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; when attachToRoot is true the inflated tree is added to
        // root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentNewestBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // The layout id selects the implementation class; the type argument casts the result to
        // this type.
        return ViewDataBinding.<FragmentNewestBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.fragment_newest, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentNewestBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Passes no parent, so the inflated view stays detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentNewestBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // With a null parent, the layout_ attributes on the layout's root element are not applied
        // as layout params.
        return ViewDataBinding.<FragmentNewestBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.fragment_newest, null, false, component);
    }

    public static FragmentNewestBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewestBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Looks up the binding for a view already inflated from fragment_newest; the cast assumes
        // the view came from that layout.
        return (FragmentNewestBinding)bind(component, view, com.obvefen.obvefen101.R.layout.fragment_newest);
    }
}
