/*
 * Fills the settings binding from a LinearLayout root. mapBindings walks the tree into a 32-slot
 * array, with slot 0 as the root and slots 1 to 31 as the views whose ids are listed, and the
 * constructor casts each slot to the type the superclass expects. The layout has no variables,
 * includes or observed fields, so its only state is a dirty word with one bit, which invalidateAll
 * sets and executeBindings clears.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.obvefen.obvefen101.R;

public class SettingBindingImpl extends SettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; all 31 child slots come from id lookups.
        sIncludes = null;
        // Slots follow the alphabetical order of the superclass parameters, so adding a view means
        // renumbering every later slot and the constructor casts together. Example:
        // R.id.subscription maps to slot 22 and reaches the constructor as the LinearLayout
        // subscription.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appVersion, 1);
        sViewsWithIds.put(R.id.assessmentsNotificationsSwitch, 2);
        sViewsWithIds.put(R.id.autoplay, 3);
        sViewsWithIds.put(R.id.changePassword, 4);
        sViewsWithIds.put(R.id.changelog, 5);
        sViewsWithIds.put(R.id.chooseLanguage, 6);
        sViewsWithIds.put(R.id.darkMode, 7);
        sViewsWithIds.put(R.id.emailSupport, 8);
        sViewsWithIds.put(R.id.helpCenter, 9);
        sViewsWithIds.put(R.id.keepScreenOnSwitch, 10);
        sViewsWithIds.put(R.id.languageFlag, 11);
        sViewsWithIds.put(R.id.myTeacherNotificationsSwitch, 12);
        sViewsWithIds.put(R.id.privacyPolicy, 13);
        sViewsWithIds.put(R.id.purchasesSeparator, 14);
        sViewsWithIds.put(R.id.requestAccountDeletion, 15);
        sViewsWithIds.put(R.id.restorePurchase, 16);
        sViewsWithIds.put(R.id.salesNotificationsSwitch, 17);
        sViewsWithIds.put(R.id.signOut, 18);
        sViewsWithIds.put(R.id.storeLessonsInSdLayout, 19);
        sViewsWithIds.put(R.id.storeLessonsInSdSeparator, 20);
        sViewsWithIds.put(R.id.storeLessonsInSdSwitch, 21);
        sViewsWithIds.put(R.id.subscription, 22);
        sViewsWithIds.put(R.id.subscriptionOrigin, 23);
        sViewsWithIds.put(R.id.subscriptionType, 24);
        sViewsWithIds.put(R.id.termsOfUse, 25);
        sViewsWithIds.put(R.id.textSize, 26);
        sViewsWithIds.put(R.id.upgrade, 27);
        sViewsWithIds.put(R.id.upgradeTitle, 28);
        sViewsWithIds.put(R.id.userLogin, 29);
        sViewsWithIds.put(R.id.whatsNew, 30);
        sViewsWithIds.put(R.id.whatsNewSeparator, 31);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public SettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the array length: one root slot plus 31 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private SettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0. Each cast matches the superclass field type: slots 14, 20
        // and 31 are plain View separators, and slots 2, 10, 12, 17 and 21 are SwitchCompat. A
        // view of another type in one of these slots throws ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (SwitchCompat) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (SwitchCompat) bindings[10]
            , (ImageView) bindings[11]
            , (SwitchCompat) bindings[12]
            , (TextView) bindings[13]
            , (View) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (SwitchCompat) bindings[17]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[19]
            , (View) bindings[20]
            , (SwitchCompat) bindings[21]
            , (LinearLayout) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (LinearLayout) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (View) bindings[31]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's mapping tag, then stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets the single bit 0x1 before requesting a rebind, so hasPendingBindings is true until the
     * pass runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables: returns true for any id and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false whatever the id; with no observed fields there is nothing to route.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only zeroes the flags under the lock; no values are pushed to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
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
