package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the offline lessons views. searchPanel is a SearchPanelBinding wrapper rather than a view,
 * and the subclass passes null when its EditText is absent.
 */
public abstract class FragmentOfflineLessonsBinding extends ViewDataBinding {
    public static final int ZERO;
    public final RecyclerView recyclerView;
    public final ConstraintLayout emptyLayout;
    public final TextView titleText;
    public final ConstraintLayout errorLayout;
    public final TextView subtitleText;
    public final LinearLayout listContainer;
    public final TextView footerText;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView statusText;
    public final SearchPanelBinding searchPanel;
    public final TextView hintText;
    public final ImageView iconView;

    static {
        ZERO = 0;
    }

    public FragmentOfflineLessonsBinding(Object _bindingComponent, View _root
        , RecyclerView recyclerView
        , ConstraintLayout emptyLayout
        , TextView titleText
        , ConstraintLayout errorLayout
        , TextView subtitleText
        , LinearLayout listContainer
        , TextView footerText
        , ProgressBar progressBar
        , SwipeRefreshLayout swipeRefresh
        , TextView statusText
        , SearchPanelBinding searchPanel
        , TextView hintText
        , ImageView iconView
    ) {
        // 0 observable local fields. No binding here, searchPanel included, reports changes back
        // to this one.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.titleText = titleText;
        this.errorLayout = errorLayout;
        this.subtitleText = subtitleText;
        this.listContainer = listContainer;
        this.footerText = footerText;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
        this.statusText = statusText;
        this.searchPanel = searchPanel;
        this.hintText = hintText;
        this.iconView = iconView;
    }


    @androidx.annotation.NonNull
    public static FragmentOfflineLessonsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentOfflineLessonsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<FragmentOfflineLessonsBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.fragment_offline_lessons, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentOfflineLessonsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentOfflineLessonsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<FragmentOfflineLessonsBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.fragment_offline_lessons, null, false, component);
    }

    public static FragmentOfflineLessonsBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOfflineLessonsBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (FragmentOfflineLessonsBinding)bind(component, view, com.obvefen.obvefen101.R.layout.fragment_offline_lessons);
    }
}
