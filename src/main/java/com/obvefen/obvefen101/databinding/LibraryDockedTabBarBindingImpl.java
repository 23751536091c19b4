/*
 * Concrete binding for the docked tab bar layout whose root is a CardView and which includes a
 * spacer. The constructor maps four slots, passes the spacer and both tab bars to the base class,
 * clears the root's mapping tag and schedules a rebind. executeBindings only resets the dirty
 * flag, since nothing is bound.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.telnezo.jp.presentation.screens.browse.views.PlaylistsTabBar;
import com.telnezo.jp.presentation.screens.browse.views.SeriesContentTabBar;

public class LibraryDockedTabBarBindingImpl extends LibraryDockedTabBarBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The numbers are indices into the mapped array, and the constructor reads the spacer from
        // 2, playlistsTabBar from 1 and seriesContentTabBar from 3, so changing them means
        // changing those casts.
        sViewsWithIds.put(com.obvefen.obvefen101.R.id.playlistsTabBar, 1);
        sViewsWithIds.put(com.obvefen.obvefen101.R.id.spacer, 2);
        sViewsWithIds.put(com.obvefen.obvefen101.R.id.seriesContentTabBar, 3);
    }
    /**
     * The -1 start value is replaced by 1 when invalidateAll runs at the end of construction.
     */
    public long mDirtyFlags = -1L;

    public LibraryDockedTabBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the CardView root at 0 and the three id-mapped views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LibraryDockedTabBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[2]
            , (PlaylistsTabBar) bindings[1]
            , (SeriesContentTabBar) bindings[3]
            );
        ((CardView) bindings[0]).setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id even though no variable is stored, so callers that set a
            // variable see success while nothing changes.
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
