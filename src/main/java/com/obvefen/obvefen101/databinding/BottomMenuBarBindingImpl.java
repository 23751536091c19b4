/*
 * Concrete binding for bottom_menu_bar. A two-slot map gives the parent its RelativeLayout, and
 * one dirty flag is set by invalidateAll and cleared by executeBindings without touching any view.
 * ActivityMainBindingImpl calls its invalidateAll, hasPendingBindings and executeBindings as part
 * of its own passes.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvefen.obvefen101.R;

public class BottomMenuBarBindingImpl extends BottomMenuBarBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 takes the view with id rootLayout_bottom_menu_bar; slot 0 holds the root.
        sViewsWithIds.put(R.id.rootLayout_bottom_menu_bar, 1);
    }

    public BottomMenuBarBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));

    }

    private BottomMenuBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Delegates to the public constructor, which stores slot 1 as rootLayout.
        this(bindingComponent, root, (android.widget.RelativeLayout) bindings[1]);

        ((View) bindings[0]).setTag(null);

        setRootTag(root);

        // Sets flag 0x1 and requests the first rebind.
        invalidateAll();

    }

    public BottomMenuBarBindingImpl(Object bindingComponent, View root, RelativeLayout rootLayout) {
        super(bindingComponent, root, rootLayout);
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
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
    public long mDirtyFlags;
}
