/*
 * Declares the handles of the offline-lessons screen and the static factories that inflate or bind
 * its fragment_offline_lessons layout. The handles are a list, two ConstraintLayouts, several text
 * views, a container, a progress bar, a pull-to-refresh wrapper, a search panel and an icon. The
 * constructor copies its thirteen view arguments into final fields once. Each factory uses either
 * the default binding component or one passed in, and the layout id tells the library which
 * implementation to build.
 */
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

public abstract class FragmentOfflineLessonsBinding extends ViewDataBinding {
    public static final int ZERO;
    public final RecyclerView mainList;
    public final ConstraintLayout dialogLayout;
    public final TextView titleText;
    public final ConstraintLayout editPanel;
    public final TextView subtitleText;
    public final LinearLayout topbar;
    public final TextView removeSelected;
    public final ProgressBar progress;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView statusText;
    public final SearchPanelBinding searchPanel;
    public final TextView hintText;
    public final ImageView editToggle;

    static {
        ZERO = 0;
    }

    /**
     * Parameter names differ from the field names: recyclerView goes to mainList, emptyLayout to
     * dialogLayout, errorLayout to editPanel, listContainer to topbar, footerText to
     * removeSelected, progressBar to progress and iconView to editToggle. Callers therefore match
     * arguments by position, not by name.
     */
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
        // Zero observed local fields: the search panel is not watched for changes.
        super(_bindingComponent, _root, 0);
        this.mainList = recyclerView;
        this.dialogLayout = emptyLayout;
        this.titleText = titleText;
        this.editPanel = errorLayout;
        this.subtitleText = subtitleText;
        this.topbar = listContainer;
        this.removeSelected = footerText;
        this.progress = progressBar;
        this.swipeRefresh = swipeRefresh;
        this.statusText = statusText;
        // May be null, because the implementation passes null when its slot holds no view.
        this.searchPanel = searchPanel;
        this.hintText = hintText;
        this.editToggle = iconView;
    }


    @androidx.annotation.NonNull
    public static FragmentOfflineLessonsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; when attachToRoot is true the inflated tree is added to
        // root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentOfflineLessonsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // The layout id selects the implementation class; the type argument casts the result.
        return ViewDataBinding.<FragmentOfflineLessonsBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.fragment_offline_lessons, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentOfflineLessonsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Passes no parent, so the inflated view stays detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentOfflineLessonsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // With a null parent, the layout_ attributes on the layout's root element are not applied.
        return ViewDataBinding.<FragmentOfflineLessonsBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.fragment_offline_lessons, null, false, component);
    }

    public static FragmentOfflineLessonsBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOfflineLessonsBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Returns the binding for a view already inflated from fragment_offline_lessons; the cast
        // assumes the view came from that layout.
        return (FragmentOfflineLessonsBinding)bind(component, view, com.obvefen.obvefen101.R.layout.fragment_offline_lessons);
    }
}
