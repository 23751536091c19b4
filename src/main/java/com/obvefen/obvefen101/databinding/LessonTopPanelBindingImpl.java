/*
 * Binds a lesson top panel layout that declares no variables or bound expressions. The public
 * constructor maps the inflated tree into a four-slot array, hands the slot-1 TextView to the base
 * class, clears the root's mapping tag and marks itself dirty so a rebind is scheduled.
 * executeBindings only clears the dirty flag, because nothing is written to the views.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvefen.obvefen101.R;

public class LessonTopPanelBindingImpl extends LessonTopPanelBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the TextView passed to the base class; slots 2 and 3 are filled during mapping
        // but no field keeps them.
        sViewsWithIds.put(R.id.button_mark_complete, 1);
        sViewsWithIds.put(R.id.lesson_top_panel_slot2, 2);
        sViewsWithIds.put(R.id.lesson_top_panel_slot3, 3);
    }
    public long mDirtyFlags = -1L;

    public LessonTopPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LessonTopPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observable local fields, so nothing is watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; it makes hasPendingBindings report true until
                // executeBindings resets it.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
