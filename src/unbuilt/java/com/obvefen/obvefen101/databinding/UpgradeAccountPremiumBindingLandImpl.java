/*
 * Binds the premium layout variant that maps 14 ids, so each of the fourteen view parameters of
 * the superclass gets a view instead of the seven nulls the other premium class passes.
 * mapBindings fills 15 slots with the root ScrollView in slot 0, and the private constructor casts
 * and forwards them. Flag handling matches the other bindings: one monitor-guarded word, set to 1
 * by q(), cleared by i() and checked by o().
 */
package com.obvefen.obvefen101.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

public class UpgradeAccountPremiumBindingLandImpl extends UpgradeAccountPremiumBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Every bit is set at first, so o() reports pending work from the moment the object exists.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ScrollView mboundView0;

    // view ids mapped to their index in the bindings array
    static {
        // Seven of these ids also appear in the other premium table at different slots; for
        // example, its slot 1 is slot 4 here. The other seven exist only in this layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296877, 1);
        sViewsWithIds.put(2131296755, 2);
        sViewsWithIds.put(2131296754, 3);
        sViewsWithIds.put(2131296756, 4);
        sViewsWithIds.put(2131296726, 5);
        sViewsWithIds.put(2131296752, 6);
        sViewsWithIds.put(2131296753, 7);
        sViewsWithIds.put(2131296734, 8);
        sViewsWithIds.put(2131296727, 9);
        sViewsWithIds.put(2131296735, 10);
        sViewsWithIds.put(2131296732, 11);
        sViewsWithIds.put(2131296757, 12);
        sViewsWithIds.put(2131296983, 13);
        sViewsWithIds.put(2131296731, 14);
    }

    public UpgradeAccountPremiumBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 15 entries: fourteen table slots plus the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private UpgradeAccountPremiumBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 14, the Button, goes third as in the other premium class. Slot 1 is cast to
        // ImageView, and each remaining cast must match the view type at that slot's id.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.Button) bindings[14]
                , (android.widget.TextView) bindings[11]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[13]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // registers this binding on the root view
        root.setTag(2131296399, this);
        // Called after the root field is set and its tag cleared, so the flags end at 1.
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
