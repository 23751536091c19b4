/*
 * Concrete binding for bottom_menu_item. It maps three slots by id, passes the RelativeLayout to
 * the parent, and keeps one dirty flag that invalidateAll sets and executeBindings clears with no
 * view updates.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvefen.obvefen101.R;

public class BottomMenuItemBindingImpl extends BottomMenuItemBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 becomes rootLayout; slot 2, bottom_menu_item_slot2, is mapped but kept in no
        // field.
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.bottom_menu_item_slot2, 2);
    }

    public BottomMenuItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {

        // Three slots: the root at 0 plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));

    }

    private BottomMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Arguments go root, view, component, matching the public constructor below.
        this(root, (android.widget.RelativeLayout) bindings[1], bindingComponent);

        ((View) bindings[0]).setTag(null);

        setRootTag(root);

        // Starts the binding dirty so the first pass runs.
        invalidateAll();

    }

    public BottomMenuItemBindingImpl(View root, RelativeLayout rootLayout, Object bindingComponent) {
        super(root, rootLayout, bindingComponent);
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
