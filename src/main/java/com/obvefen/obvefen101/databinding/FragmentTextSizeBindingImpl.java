/*
 * Ties the text-size screen's view tree to typed fields. The public constructor walks the inflated
 * root once into a five-slot array, and the private constructor casts those slots into the title,
 * preview text, seek bar and included top bar fields before marking everything dirty. Dirty state
 * is a bit set kept in mDirtyFlags under this object's lock. The included top bar binding is
 * invalidated, queried and rebound along with this one, so pending work in either counts as
 * pending here.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.obvefen.obvefen101.R;
import com.telnezo.jp.presentation.views.textSize.seekBar.FontSettingSeekBar;
import com.telnezo.jp.presentation.views.textSize.textView.ScalableTextView;

public class FragmentTextSizeBindingImpl extends FragmentTextSizeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots are used. The root (slot 0) holds one include tagged "top_bar", whose binding
        // lands in slot 1 and is inflated from R.layout.top_bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"top_bar"},
            new int[] {1},
            new int[] {R.layout.top_bar});
        // Views found by id go to slots 2 to 4, the same slots the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.fakeTextView, 3);
        sViewsWithIds.put(R.id.seekBar, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentTextSizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTextSizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (ScalableTextView) bindings[3]
            , (FontSettingSeekBar) bindings[4]
            , (TopBarBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included top bar binding to this one as its container.
        setContainedBinding(this.innerBinding);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, so bit 0 (top bar changed) starts clear; any nonzero value
                // still reads as pending.
                mDirtyFlags = 0x2L;
        }
        innerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (innerBinding.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        innerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInnerBinding((TopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInnerBinding(TopBarBinding innerBinding, int fieldId) {
        // Only a change of all fields (BR._all) on the top bar sets bit 0; a single-field change
        // returns false and leaves the flags untouched.
        if (fieldId == com.obvefen.obvefen101.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a change that arrives during the rebind
        // sets a fresh bit instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the top bar binding's own pending work as part of this pass.
        executeBindingsOn(innerBinding);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): innerBinding
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
