/*
 * Concrete binding for upgrade_account_product_page. Its public constructor maps the tree once
 * into seven slots: the root LinearLayout at 0, and the button, container, icon, slider and two
 * titles at 1–6. It then hands slots 1–6 to the parent, tags the root and queues a rebind. Without
 * variables or observed fields, its only state is the dirty bit mask, touched only while
 * synchronized on this: invalidateAll sets it, hasPendingBindings checks it and executeBindings
 * clears it.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.obvefen.obvefen101.R;
import com.telnezo.jp.presentation.views.slider.AppSlider;

public class UpgradeAccountProductPageBindingImpl extends UpgradeAccountProductPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a bindings slot; slot 0 belongs to the root.
        sViewsWithIds.put(R.id.buy, 1);
        sViewsWithIds.put(R.id.durationsContainer, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.slider, 4);
        sViewsWithIds.put(R.id.sliderTitle, 5);
        sViewsWithIds.put(R.id.title, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public UpgradeAccountProductPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six mapped views; the count must cover the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UpgradeAccountProductPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the inner durationsContainer, while slot 0, also a LinearLayout, is the root;
        // mixing them up would not fail a cast.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (AppSlider) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's lookup tag after mapping.
        this.mboundView0.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask starts as all ones; this leaves only the 0x1 rebind bit.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is accepted and discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty, because no local field ids exist.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroes the mask under the lock; no view updates follow, because nothing is bound to
            // expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
