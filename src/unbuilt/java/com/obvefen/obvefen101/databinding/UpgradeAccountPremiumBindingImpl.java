/*
 * Binds a smaller ScrollView-rooted layout. Only 7 ids are mapped, so mapBindings returns 8 slots,
 * and the private constructor passes null for seven of the fourteen view parameters the superclass
 * takes. Dirty state is one flag word under the instance monitor, set by q(), tested by o() and
 * cleared by i().
 */
package com.obvefen.obvefen101.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

public class UpgradeAccountPremiumBindingImpl extends UpgradeAccountPremiumBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1L marks everything dirty until the constructor's q() sets 1 and a later i() sets 0.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ScrollView mboundView0;

    // view ids mapped to their index in the bindings array
    static {
        // Seven ids plus root slot 0 give the 8 requested from mapBindings. A view with no id here
        // receives null in the constructor instead of a lookup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296756, 1);
        sViewsWithIds.put(2131296726, 2);
        sViewsWithIds.put(2131296734, 3);
        sViewsWithIds.put(2131296727, 4);
        sViewsWithIds.put(2131296731, 5);
        sViewsWithIds.put(2131296757, 6);
        sViewsWithIds.put(2131296983, 7);
    }

    public UpgradeAccountPremiumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private UpgradeAccountPremiumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5, the Button, still goes third, and slot 1 fills the twelfth parameter. In the
        // premium table that maps more views, that same id sits at slot 4.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.Button) bindings[5]
                , null
                , (android.widget.RelativeLayout) bindings[3]
                , null
                , null
                , null
                , (android.widget.TextView) bindings[6]
                , null
                , null
                , (android.widget.RelativeLayout) bindings[1]
                , null
                , (android.widget.LinearLayout) bindings[7]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // registers this binding on the root view
        root.setTag(2131296399, this);
        // Left until the final root field is assigned, so the binding leaves construction with its
        // flags at 1.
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
