/*
 * Declares the typed view holder for the fragment_pathways layout. It holds eight final view
 * fields, which the constructor fills from views found in the inflated tree. Static factories
 * inflate or bind that layout through the data binding library. The overloads without a component
 * argument fetch the default binding component and hand off to the overloads that take one, and
 * those call the library with the fixed layout id. The library builds the concrete subclass, and
 * callers see it only as this abstract type.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentPathwaysBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ComposeView composeView;
    public final LinearLayout linearLayout;
    public final ConstraintLayout emptyLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView title;
    public final Button button;

    static {
        DEFAULT_VALUE = 0;
    }

  /**
   * Parameter and field names differ: content is stored in linearLayout, progress in progressBar
   * and upgrade in button. The argument order, not the names, decides which view lands in which
   * field.
   */
  public FragmentPathwaysBinding(Object _bindingComponent, View _root
        , ComposeView composeView
        , LinearLayout content
        , ConstraintLayout emptyLayout
        , ProgressBar progress
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefreshLayout
        , TextView title
        , Button upgrade
        ) {
        // The third argument is the count of observed local fields. Zero means this binding
        // watches no included bindings or observables, so nothing outside can mark it dirty.
        super(_bindingComponent, _root, 0);
        this.composeView = composeView;
        this.linearLayout = content;
        this.emptyLayout = emptyLayout;
        this.progressBar = progress;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.title = title;
        this.button = upgrade;
    }


    @androidx.annotation.NonNull
    public static FragmentPathwaysBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so a default set through DataBindingUtil changes
        // what every call to this overload receives.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentPathwaysBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // Inflates R.layout.fragment_pathways under root. When attachToRoot is true the new tree
        // is added to root as well as sized by it.
        return ViewDataBinding.<FragmentPathwaysBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.fragment_pathways, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentPathwaysBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentPathwaysBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so no parent layout params are applied
        // and the caller must add the root view to a container itself.
        return ViewDataBinding.<FragmentPathwaysBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.fragment_pathways, null, false, component);
    }

    public static FragmentPathwaysBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPathwaysBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Binds a view tree that was already inflated from fragment_pathways. The library call
        // returns the general binding type, so the result is cast back to this class.
        return (FragmentPathwaysBinding)bind(component, view, com.obvefen.obvefen101.R.layout.fragment_pathways);
    }
}
