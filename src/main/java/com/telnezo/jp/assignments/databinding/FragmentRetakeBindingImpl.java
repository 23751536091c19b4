/*
 * Binds the retake layout, which has no variables and observes nothing; its only work is setting
 * one font on two text views. mapBindings fills five slots: the root frame and the two text views
 * are found by binding tags at 0 to 2, and the retake and back-to-lesson buttons by id at 3 and 4.
 * invalidateAll sets the single dirty bit and requests a rebind, and executeBindings consumes that
 * bit and calls the font adapter for both text views.
 */
package com.telnezo.jp.assignments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnezo.jp.common_views.binders.font.FontBindingAdapter;

public class FragmentRetakeBindingImpl extends FragmentRetakeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views located by id take slots after the tagged ones; the constructor casts slot 3 to
        // KeyActionButton and slot 4 to SecondaryActionButton.
        sViewsWithIds.put(com.telnezo.jp.assignments.R.id.retake, 3);
        sViewsWithIds.put(com.telnezo.jp.assignments.R.id.back_to_lesson, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentRetakeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRetakeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed here, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.telnezo.jp.common_views.buttons.SecondaryActionButton) bindings[4]
            , (com.telnezo.jp.common_views.buttons.KeyActionButton) bindings[3]
            );
        // Throws at construction if the component has no FontBindingAdapter, rather than failing
        // later inside executeBindings.
        ensureBindingComponentIsNotNull(FontBindingAdapter.class);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Tags were only markers for mapBindings; each bound view is left untagged.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs after the field initializer set all bits, narrowing them to 0x1 and scheduling the
        // first bind that applies the fonts.
        invalidateAll();
    }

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
        // No included bindings exist, so only this binding's flags decide.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id and value are ignored and true is returned for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Always false, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means an invalidateAll after this point sets the bit again
            // and gets its own pass.
            mDirtyFlags = 0;
        }
        // Bit 0x1 comes only from invalidateAll or the all-ones start, so fonts are set once per
        // invalidation, not on every rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            this.mBindingComponent.getFontBindingAdapter().setIlFont(this.mboundView1, "museoSansRounded700");
            this.mBindingComponent.getFontBindingAdapter().setIlFont(this.mboundView2, "museoSansRounded700");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
