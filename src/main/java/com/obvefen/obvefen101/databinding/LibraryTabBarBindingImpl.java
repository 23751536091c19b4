/*
 * Concrete binding for library_tab_bar with a LinearLayout root. It maps three slots, passes the
 * two tab bars to the base class, clears the root's mapping tag and schedules a rebind. Nothing is
 * bound, so executeBindings only resets the dirty flag.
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

public class LibraryTabBarBindingImpl extends LibraryTabBarBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor: the playlists tab bar is 1
        // and the series content tab bar is 2.
        sViewsWithIds.put(com.obvefen.obvefen101.R.id.playlistsTabBar, 1);
        sViewsWithIds.put(com.obvefen.obvefen101.R.id.seriesContentTabBar, 2);
    }
    /**
     * Its -1 start value is replaced by 1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public LibraryTabBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LibraryTabBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (PlaylistsTabBar) bindings[1]
            , (SeriesContentTabBar) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores the binding on the root so getBinding on that view finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 makes hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable id and stores nothing.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
