/*
 * Binds a layout variant with a ScrollView root and one more mapped view than the portrait basic
 * binding, so its table has 14 ids and mapBindings fills 15 slots. The extra id takes slot 1 and
 * becomes the ImageView argument. Every other id is one the portrait table also maps, so the
 * superclass receives the same views plus the image. The public constructor builds the array and
 * the private one casts and forwards it. q(), o() and i() set, test and clear one dirty-flag word
 * under the instance monitor.
 */
package com.obvefen.obvefen101.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

public class UpgradeAccountBasicBindingLandImpl extends UpgradeAccountBasicBinding {

    /**
     * Maps view ids to array slots. The root ScrollView in slot 0 has no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits are set at first. q() narrows this to 1 and i() sets 0, and o() is true for any
     * nonzero value.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ScrollView mboundView0;

    // view ids mapped to their index in the bindings array
    static {
        // Slots 1 to 14 plus root slot 0 make the 15 entries requested from mapBindings, so the
        // count must grow with this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296877, 1);
        sViewsWithIds.put(2131296329, 2);
        sViewsWithIds.put(2131296328, 3);
        sViewsWithIds.put(2131296330, 4);
        sViewsWithIds.put(2131296316, 5);
        sViewsWithIds.put(2131296326, 6);
        sViewsWithIds.put(2131296327, 7);
        sViewsWithIds.put(2131296324, 8);
        sViewsWithIds.put(2131296317, 9);
        sViewsWithIds.put(2131296325, 10);
        sViewsWithIds.put(2131296322, 11);
        sViewsWithIds.put(2131296331, 12);
        sViewsWithIds.put(2131296980, 13);
        sViewsWithIds.put(2131296321, 14);
    }

    public UpgradeAccountBasicBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private UpgradeAccountBasicBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The Button's id maps to slot 14 here but to slot 11 in the portrait basic table. Each
        // parameter therefore still gets the view with the same id, and only the ImageView from
        // slot 1 is new.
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
        // Called only after the final root field is set, so the dirty word ends construction at 1.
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
