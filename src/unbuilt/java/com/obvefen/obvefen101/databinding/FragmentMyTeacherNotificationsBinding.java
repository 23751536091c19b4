package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the views of the notifications list layout. Subclasses supply the views already resolved.
 */
public abstract class FragmentMyTeacherNotificationsBinding extends ViewDataBinding {
    public static final int ZERO;
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final LinearLayout listContainer;
    public final SwipeRefreshLayout swipeRefresh;
    public final MtDialogToolbarBinding toolbarBinding;

    static {
        ZERO = 0;
    }

    public FragmentMyTeacherNotificationsBinding(Object _bindingComponent, View _root
        , TextView emptyText
        , RecyclerView recyclerView
        , LinearLayout listContainer
        , SwipeRefreshLayout swipeRefresh
        , MtDialogToolbarBinding toolbarBinding
    ) {
        // 1 is the number of observable local fields. Its only slot, id 0, is the one the
        // subclass's onFieldChange maps to toolbarBinding.
        super(_bindingComponent, _root, 1);
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.listContainer = listContainer;
        this.swipeRefresh = swipeRefresh;
        this.toolbarBinding = toolbarBinding;
    }

}
