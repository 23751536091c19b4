/*
 * Abstract binding for the fragment_browse_old layout that exposes the root LinearLayout plus the
 * bindings of two included layouts, the lesson list tabs and the lessons top bar. Static inflate
 * overloads without a component forward DataBindingUtil.getDefaultComponent() to deprecated
 * overloads, which pass the layout id to ViewDataBinding. bind does the same for a view already
 * inflated from this layout.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBrowseOldBinding extends ViewDataBinding {
    @NonNull
    public final LessonListTabsBinding lessonListTabs;
    @NonNull
    public final LessonsTopBarBinding lessonsTopBar;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Takes the tabs binding before the top bar binding, so the implementation must pass its
     * mapped slots in that order.
     */
    protected FragmentBrowseOldBinding(Object obj, View view, LinearLayout linearLayout, LessonListTabsBinding lessonListTabsBinding, LessonsTopBarBinding lessonsTopBarBinding) {
        // Two local fields, one per included binding, which the implementation watches for
        // changes.
        super(obj, view, 2);
        this.rootLayout = linearLayout;
        this.lessonListTabs = lessonListTabsBinding;
        this.lessonsTopBar = lessonsTopBarBinding;
    }

    @androidx.annotation.NonNull
    public static FragmentBrowseOldBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentBrowseOldBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // With attachToRoot false the root only lends layout parameters; with true the inflated
        // view is added to it.
        return ViewDataBinding.<FragmentBrowseOldBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.fragment_browse_old, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentBrowseOldBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentBrowseOldBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Inflates without a parent, so the returned view is detached.
        return ViewDataBinding.<FragmentBrowseOldBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.fragment_browse_old, null, false, component);
    }

    public static FragmentBrowseOldBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBrowseOldBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Finds or creates the binding for this layout id on the given view and casts it to this
        // type.
        return (FragmentBrowseOldBinding)bind(component, view, com.obvefen.obvefen101.R.layout.fragment_browse_old);
    }
}
