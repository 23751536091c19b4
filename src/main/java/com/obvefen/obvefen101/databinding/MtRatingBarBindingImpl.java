/*
 * Binds a rating bar whose root LinearLayout is its only mapped view, with no id table and nothing
 * to bind on a rebind. Construction runs mapBindings, takes slot 0 as ratingBar, tags the root
 * with this binding and marks it dirty.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.LinearLayout;

public class MtRatingBarBindingImpl extends MtRatingBarBinding  {

    public long mDirtyFlags;
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    public MtRatingBarBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {

        // A 1-slot array with no id table, so slot 0 is the only view and the next constructor
        // uses it as ratingBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));

    }

    private MtRatingBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        this(bindingComponent, root, (android.widget.LinearLayout) bindings[0]);

        ((View) bindings[0]).setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    /**
     * Skips mapping, sets no root tag and does not call invalidateAll, so mDirtyFlags stays at its
     * default 0.
     */
    public MtRatingBarBindingImpl(Object bindingComponent, View root, LinearLayout ratingContainer) {
        super(bindingComponent, root, ratingContainer);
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
