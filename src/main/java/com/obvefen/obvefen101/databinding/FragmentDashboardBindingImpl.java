/*
 * Builds the dashboard binding from an inflated view tree: the constructor collects views into a
 * 12-slot array through sViewsWithIds, passes slots 1 to 11 to the parent's typed fields and keeps
 * the root LinearLayout in slot 0. With no variables or observed fields, invalidateAll,
 * requestRebind and executeBindings only set and clear mDirtyFlags, which hasPendingBindings reads
 * under the same instance lock.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.obvefen.obvefen101.R;
import com.telnezo.jp.presentation.screens.dashboard.view.AccountOnHoldBar;
import com.telnezo.jp.presentation.screens.dashboard.view.DashboardAssessmentNotificationView;
import com.telnezo.jp.presentation.screens.dashboard.view.UpgradeBar;
import com.telnezo.jp.presentation.screens.dashboard.view.VerifyEmailBar;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot; R.id.wordOfTheDayContainer maps to 11, so
        // bindings[11] is cast to FrameLayout and passed last as wordOfTheDayContainer. Slot 0 is
        // left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accountHoldBar, 1);
        sViewsWithIds.put(R.id.assessmentNotification, 2);
        sViewsWithIds.put(R.id.dashboardContent, 3);
        sViewsWithIds.put(R.id.moreButton, 4);
        sViewsWithIds.put(R.id.offlineBanner, 5);
        sViewsWithIds.put(R.id.pathwaysContainer, 6);
        sViewsWithIds.put(R.id.topBar, 7);
        sViewsWithIds.put(R.id.upgradeBar, 8);
        sViewsWithIds.put(R.id.verifyEmailBar, 9);
        sViewsWithIds.put(R.id.wordBankContainer, 10);
        sViewsWithIds.put(R.id.wordOfTheDayContainer, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 12 is the root plus the eleven mapped ids; it must grow with any new entry in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Each cast, including those to the four custom view classes, must
        // match the layout's declared class, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (AccountOnHoldBar) bindings[1]
            , (DashboardAssessmentNotificationView) bindings[2]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (FrameLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (UpgradeBar) bindings[8]
            , (VerifyEmailBar) bindings[9]
            , (FrameLayout) bindings[10]
            , (FrameLayout) bindings[11]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // bindings[0] is the root LinearLayout; its plain tag is cleared and setRootTag then
        // records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; setting it marks one full rebind as pending.
                mDirtyFlags = 0x1L;
        }
        // Leaves the actual pass to the library, which calls executeBindings later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means pending, including the all-ones start value before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes never trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock keeps a later invalidateAll from being lost; no
            // expressions exist, so nothing else is applied.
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
