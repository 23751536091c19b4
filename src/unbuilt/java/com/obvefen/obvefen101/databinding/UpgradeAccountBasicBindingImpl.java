/*
 * Finds the views of an inflated layout whose root is a ScrollView and hands them, cast to their
 * widget types, to the superclass constructor. The public constructor fills a 14-entry array from
 * the root using the static id table, and the private one passes its entries on. After that, the
 * binding's only state is one dirty-flag word, read and written under the instance monitor. q()
 * sets it, o() tests it and i() clears it.
 */
package com.obvefen.obvefen101.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

public class UpgradeAccountBasicBindingImpl extends UpgradeAccountBasicBinding {

    /**
     * Maps view ids to slots in the bindings array. Slot 0 has no entry because it holds the root
     * ScrollView, which is read separately into mboundView0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1L with all bits set, so o() already returns true before the constructor's q()
     * call narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ScrollView mboundView0;

    // view ids mapped to their index in the bindings array
    static {
        // Slots 1 to 13 plus root slot 0 give the 14 passed to mapBindings. A new view needs both
        // a slot here and a larger count there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296329, 1);
        sViewsWithIds.put(2131296328, 2);
        sViewsWithIds.put(2131296330, 3);
        sViewsWithIds.put(2131296316, 4);
        sViewsWithIds.put(2131296326, 5);
        sViewsWithIds.put(2131296327, 6);
        sViewsWithIds.put(2131296324, 7);
        sViewsWithIds.put(2131296317, 8);
        sViewsWithIds.put(2131296325, 9);
        sViewsWithIds.put(2131296322, 10);
        sViewsWithIds.put(2131296321, 11);
        sViewsWithIds.put(2131296331, 12);
        sViewsWithIds.put(2131296980, 13);
    }

    public UpgradeAccountBasicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private UpgradeAccountBasicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 11, the Button,
        // goes third. The argument given null here is an ImageView in the variant whose table
        // holds one more id.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.Button) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.RelativeLayout) bindings[3]
                , null
                , (android.widget.LinearLayout) bindings[13]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // registers this binding on the root view
        root.setTag(2131296399, this);
        // Runs last, after mboundView0 is assigned, and leaves the flags at 1 rather than -1.
        q();
    }

    // marks everything dirty and schedules a rebind
    @Override
    public void q() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        v();
    }

    @Override
    public boolean o() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // nothing is bound from variables; only the dirty flags are cleared
    @Override
    protected void i() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
