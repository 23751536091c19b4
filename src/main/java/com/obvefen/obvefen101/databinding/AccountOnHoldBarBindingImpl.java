/*
 * Concrete binding for the account on hold bar. It maps the inflated views into a three-slot
 * array, passes them to the abstract parent and keeps a single dirty-flag word. With no variables
 * or observed fields, executeBindings only clears the flag that invalidateAll set.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvefen.obvefen101.R;

public class AccountOnHoldBarBindingImpl extends AccountOnHoldBarBinding  {

    /**
     * Maps each view id to a binding-array slot; slot 0 is the root, so slots 1 and 2 hold the
     * text view and the relative layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.typeTextView, 1);
        sViewsWithIds.put(R.id.rootLayout, 2);
    }

    public AccountOnHoldBarBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {

        // Three slots: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));

    }

    private AccountOnHoldBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slot 2 becomes rootLayout and slot 1 becomes the text view, matching sViewsWithIds.
        this(root, (android.widget.RelativeLayout) bindings[2], (android.widget.TextView) bindings[1], bindingComponent);

        ((View) bindings[0]).setTag(null);

        setRootTag(root);

        // Marks the binding dirty so the first rebind pass runs.
        invalidateAll();

    }

    public AccountOnHoldBarBindingImpl(View root, RelativeLayout rootLayout, TextView typeTextView, Object bindingComponent) {
        super(root, rootLayout, typeTextView, bindingComponent);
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
