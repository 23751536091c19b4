/*
 * Maps the pre_login_activity views found by id into the typed fields of its parent class; it has
 * no variables and no observed fields. mapBindings fills a fourteen-slot array: slot 0 is the root
 * RelativeLayout, and slots 1 to 13 follow the id table in the static block. Because nothing is
 * bound, the dirty-bit long only records whether a refresh is pending. invalidateAll sets 0x1 and
 * executeBindings clears it.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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
import com.telnezo.jp.presentation.views.slider.AppSlider;

public class PreLoginActivityBindingImpl extends PreLoginActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no include tags, so only the id table steers mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The number paired with each id is the array slot the constructor casts, so changing one
        // means changing the matching cast below.
        sViewsWithIds.put(R.id.backgroundLayout, 1);
        sViewsWithIds.put(R.id.changeLanguageButton, 2);
        sViewsWithIds.put(R.id.flagImage, 3);
        sViewsWithIds.put(R.id.joinNowButton, 4);
        sViewsWithIds.put(R.id.joinnowButton, 5);
        sViewsWithIds.put(R.id.languageButton, 6);
        sViewsWithIds.put(R.id.loginBackground, 7);
        sViewsWithIds.put(R.id.loginButton, 8);
        sViewsWithIds.put(R.id.loginText, 9);
        sViewsWithIds.put(R.id.logoImage, 10);
        sViewsWithIds.put(R.id.signInButton, 11);
        sViewsWithIds.put(R.id.signText, 12);
        sViewsWithIds.put(R.id.slider, 13);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PreLoginActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 covers slot 0 through slot 13, the highest number in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PreLoginActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (Button) bindings[8]
            , (TextView) bindings[9]
            , (ImageView) bindings[10]
            , (Button) bindings[11]
            , (TextView) bindings[12]
            , (AppSlider) bindings[13]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, and setRootTag then links root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means a full refresh. It replaces the all-ones starting
                // value, so after construction the flags read 0x1 until executeBindings runs.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is answered true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every call returns false and schedules nothing.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Draining the flags under the lock is the whole pass here; hasPendingBindings turns false
        // once they are zero.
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
