/*
 * Concrete binding for the docked tab bar layout whose root is a LinearLayout and which has no
 * spacer view. It maps three slots, gives the base class null for the spacer plus the two tab
 * bars, and schedules a rebind that only clears the dirty flag.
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

public class LibraryDockedTabBarBindingSw600dpImpl extends LibraryDockedTabBarBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obvefen.obvefen101.R.id.playlistsTabBar, 1);
        // The series content tab bar sits in slot 2 here, not 3 as in the CardView variant,
        // because this layout has no spacer.
        sViewsWithIds.put(com.obvefen.obvefen101.R.id.seriesContentTabBar, 2);
    }
    public long mDirtyFlags = -1L;

    public LibraryDockedTabBarBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 and the two tab bars at 1 and 2; the size must cover the
        // highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LibraryDockedTabBarBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The spacer argument is null because this layout has no such view, which is why the base
        // field is Nullable.
        super(bindingComponent, root
            , null
            , (PlaylistsTabBar) bindings[1]
            , (SeriesContentTabBar) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing the binding on the root lets getBinding on the root view return this instance.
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
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change callback needs handling.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
