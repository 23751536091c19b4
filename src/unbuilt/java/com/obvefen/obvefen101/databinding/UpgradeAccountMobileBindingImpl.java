/*
 * Looks up the views of a ScrollView-rooted layout through an 18-entry id table and passes them to
 * the superclass constructor cast to TextView, Button, RelativeLayout and LinearLayout. The public
 * constructor asks mapBindings for 19 slots, and the private one forwards them in parameter order.
 * The ScrollView root in slot 0 is kept in its own field. After construction the binding tracks
 * only one dirty-flag word, guarded by the instance monitor: q() sets it to 1, i() clears it and
 * o() tests it for nonzero.
 */
package com.obvefen.obvefen101.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

public class UpgradeAccountMobileBindingImpl extends UpgradeAccountMobileBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1L sets every bit, so o() returns true from construction until i() clears the flags.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ScrollView mboundView0;

    // view ids mapped to their index in the bindings array
    static {
        // Slots 1 to 18, with the root in slot 0, account for the 19 requested below. The table
        // and that count must stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296634, 1);
        sViewsWithIds.put(2131296633, 2);
        sViewsWithIds.put(2131296626, 3);
        sViewsWithIds.put(2131296627, 4);
        sViewsWithIds.put(2131296625, 5);
        sViewsWithIds.put(2131296632, 6);
        sViewsWithIds.put(2131296635, 7);
        sViewsWithIds.put(2131296617, 8);
        sViewsWithIds.put(2131296630, 9);
        sViewsWithIds.put(2131296631, 10);
        sViewsWithIds.put(2131296628, 11);
        sViewsWithIds.put(2131296618, 12);
        sViewsWithIds.put(2131296629, 13);
        sViewsWithIds.put(2131296623, 14);
        sViewsWithIds.put(2131296622, 15);
        sViewsWithIds.put(2131296636, 16);
        sViewsWithIds.put(2131296982, 17);
        sViewsWithIds.put(2131296981, 18);
    }

    public UpgradeAccountMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private UpgradeAccountMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters rather than the slots: slot 15, the Button,
        // is third, and slots 18 and 17 close the list in that order. The seventeenth argument is
        // null, where the variant with one more id passes an ImageView.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.Button) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.RelativeLayout) bindings[7]
                , null
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[17]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag on the root ScrollView once the view has been taken from the array.
        this.mboundView0.setTag(null);
        // registers this binding on the root view
        root.setTag(2131296399, this);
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
