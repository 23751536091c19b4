/*
 * Second concrete binding for library_tab_bar, with the same behaviour as the other one. It maps
 * three slots, hands both tab bars to the base class, clears the tag on the LinearLayout root and
 * schedules a rebind that only clears the dirty flag.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telnezo.jp.presentation.screens.browse.views.PlaylistsTabBar;
import com.telnezo.jp.presentation.screens.browse.views.SeriesContentTabBar;

public class LibraryTabBarBindingSw600dpImpl extends LibraryTabBarBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obvefen.obvefen101.R.id.playlistsTabBar, 1);
        sViewsWithIds.put(com.obvefen.obvefen101.R.id.seriesContentTabBar, 2);
    }
    public long mDirtyFlags = -1L;

    public LibraryTabBarBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers the root at index 0 and the two tab bars at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LibraryTabBarBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (PlaylistsTabBar) bindings[1]
            , (SeriesContentTabBar) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Ties this binding to the root view so getBinding on it returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True only between an invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given zero local fields, so no change callback arrives to handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
