/*
 * Declares the view handles of the teacher notifications screen and the static factories that
 * inflate or bind its layout. The handles are an empty-state text, a list, its container, a
 * pull-to-refresh wrapper and an included toolbar binding. Each factory uses either the default
 * binding component or one passed in, and all of them resolve through the
 * fragment_my_teacher_notifications layout id. The library uses that id to choose the matching
 * implementation class. The fields are final and set once by the constructor.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
        // The 1 reserves one observed local field; the implementation uses it for the included
        // toolbar as local field id 0.
        super(_bindingComponent, _root, 1);
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.listContainer = listContainer;
        this.swipeRefresh = swipeRefresh;
        // The toolbar binding is held here so the implementation can forward invalidation,
        // lifecycle and execution to it.
        this.toolbarBinding = toolbarBinding;
    }


    @androidx.annotation.NonNull
    public static FragmentMyTeacherNotificationsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; when attachToRoot is true the inflated
        // tree is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentMyTeacherNotificationsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // The layout id picks which implementation the library builds; the cast via the type
        // argument assumes it matches this class.
        return ViewDataBinding.<FragmentMyTeacherNotificationsBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.fragment_my_teacher_notifications, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentMyTeacherNotificationsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Passes no parent, so the inflated view is left detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentMyTeacherNotificationsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // With a null parent, the layout_ attributes on the layout's root element are not turned
        // into layout params, and the view is not attached.
        return ViewDataBinding.<FragmentMyTeacherNotificationsBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.fragment_my_teacher_notifications, null, false, component);
    }

    public static FragmentMyTeacherNotificationsBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyTeacherNotificationsBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Returns the binding for a view that was already inflated from this layout; the cast
        // assumes the view came from fragment_my_teacher_notifications.
        return (FragmentMyTeacherNotificationsBinding)bind(component, view, com.obvefen.obvefen101.R.layout.fragment_my_teacher_notifications);
    }
}
