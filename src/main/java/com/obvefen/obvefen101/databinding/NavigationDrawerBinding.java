/*
 * Abstract binding for the navigation drawer layout, holding a ListView, a header TextView and a
 * NavigationView passed in by a subclass. Static inflate overloads end in
 * ViewDataBinding.inflateInternal with the navigation_drawer layout id. Bind overloads end in the
 * library bind with that id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;

public abstract class NavigationDrawerBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final ListView drawerList;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final NavigationView navView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public NavigationDrawerBinding(Object _bindingComponent, View _root, ListView drawerList,
        TextView headerText, NavigationView navigationView) {
        // Zero local observable fields, matching LOCAL_FIELD_COUNT.
        super(_bindingComponent, _root, 0);
        this.drawerList = drawerList;
        this.headerText = headerText;
        // The parameter navigationView is stored under the field name navView.
        this.navView = navigationView;
    }

    @androidx.annotation.NonNull
    public static NavigationDrawerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated overload with the default component, so every inflate call
        // ends in inflateInternal.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static NavigationDrawerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // root may be null, in which case attachToRoot has no effect.
        return ViewDataBinding.<NavigationDrawerBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.navigation_drawer, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static NavigationDrawerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static NavigationDrawerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Inflates with no parent and without attaching; the caller places getRoot().
        return ViewDataBinding.<NavigationDrawerBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.navigation_drawer, null, false, component);
    }

    public static NavigationDrawerBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NavigationDrawerBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Passes the component through as given and casts the library result to this type.
        return (NavigationDrawerBinding)bind(component, view, com.obvefen.obvefen101.R.layout.navigation_drawer);
    }
}
