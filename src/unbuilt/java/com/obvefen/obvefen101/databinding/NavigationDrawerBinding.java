package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;

/**
 * Base holding the drawer list, header text and navigation view. The 0 passed to the superclass
 * matches LOCAL_FIELD_COUNT, since no fields are observed.
 */
public abstract class NavigationDrawerBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final ListView drawerList;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final NavigationView navigationView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public NavigationDrawerBinding(Object _bindingComponent, View _root, ListView drawerList,
        TextView headerText, NavigationView navigationView) {
        super(_bindingComponent, _root, 0);
        this.drawerList = drawerList;
        this.headerText = headerText;
        this.navigationView = navigationView;
    }
}
