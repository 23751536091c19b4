package com.telnezo.jp.assignments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSubmitResultsBindingLargeImpl extends FragmentSubmitResultsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"assignment_submit_result_card"},
            new int[] {2},
            new int[] {com.telnezo.jp.assignments.R.layout.assignment_submit_result_card});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telnezo.jp.assignments.R.id.background, 1);
        sViewsWithIds.put(com.telnezo.jp.assignments.R.id.close, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSubmitResultsBindingLargeImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSubmitResultsBindingLargeImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (bindings[1] != null) ? CloudsBackgroundBinding.bind((android.view.View) bindings[1]) : null
            , (com.telnezo.jp.assignments.databinding.AssignmentSubmitResultCardBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        setContainedBinding(this.cardContainer);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        cardContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cardContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardContainer((com.telnezo.jp.assignments.databinding.AssignmentSubmitResultCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardContainer(com.telnezo.jp.assignments.databinding.AssignmentSubmitResultCardBinding CardContainer, int fieldId) {
        if (fieldId == com.telnezo.jp.assignments.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(cardContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
