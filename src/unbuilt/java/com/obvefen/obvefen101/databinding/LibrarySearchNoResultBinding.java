package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes only the root layout; the message text view is kept in the implementation.
 */
public abstract class LibrarySearchNoResultBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layout;

    public LibrarySearchNoResultBinding(Object _bindingComponent, View _root
        , LinearLayout layout
    ) {
        super(_bindingComponent, _root, 0);
        this.layout = layout;
    }
}
