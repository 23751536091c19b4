/*
 * Mirrors ExpansionListItemTextBindingImpl: a binding for expansion_list_item_text with a single
 * dirty bit, no variables, no includes and nothing observed. invalidateAll sets the bit and asks
 * for a rebind. executeBindings clears it without updating any view, and hasPendingBindings
 * reports whether it is still set.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvefen.obvefen101.R;

public class ExpansionListItemTextBindingNightImpl extends ExpansionListItemTextBinding {
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Every bit is set until invalidateAll in the constructor replaces them with 1.
     */
    private long mDirtyFlags = -1;

    static {
        viewIds.put(R.id.expansion_list_item_text_slot1, 1);
        viewIds.put(R.id.expansion_list_item_text_slot2, 2);
    }

    public ExpansionListItemTextBindingNightImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 for the root FrameLayout, and 1 and 2 for the ids in
        // viewIds. Only the root is touched afterwards.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ExpansionListItemTextBindingNightImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root);
        ((FrameLayout) objects[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass, which does nothing beyond clearing the flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change report returns false.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
