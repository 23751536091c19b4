package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the views of the newest-items screen: image, list, refresh container and toolbar.
 */
public abstract class FragmentNewestBinding extends ViewDataBinding {
    public static final int ZERO;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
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
        // 0 observable local fields, so the subclass has no field changes to track.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

}
