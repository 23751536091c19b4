/*
 * Connects the expansion layout's views to its binding and keeps the included top-bar binding in
 * step with it. The mapped array holds the root at slot 0, the top-bar binding at slot 1 and the
 * ListView at slot 2, and the top bar is also watched as local field 0. Two dirty bits drive
 * rebinding: 0x1 when the top bar reports a full change, and 0x2 for a full invalidation.
 * Invalidation, the pending check, the lifecycle owner and each binding pass are all forwarded to
 * the top bar as well.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import android.widget.ListView;
import com.obvefen.obvefen101.R;

public class FragmentExpansionBindingImpl extends FragmentExpansionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits under the view at index 0, which is the root. Its binding goes to slot
        // 1 and is inflated from the top_bar layout. The size 3 matches the count passed to
        // mapBindings.
        sIncludes.setIncludes(0, new String[]{"top_bar"}, new int[]{1}, new int[]{R.layout.top_bar});
        sViewsWithIds = new SparseIntArray();
        // The ListView takes slot 2, after the include's slot 1.
        sViewsWithIds.put(R.id.expansionList, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentExpansionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentExpansionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, and it is slot 0, used to watch the top-bar binding.
        super(bindingComponent, root, 1
            , (ListView) bindings[2]
            , (TopBarBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the top bar as a child, so rebind requests raised by the top bar are routed
        // through this binding.
        setContainedBinding(this.topBar);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation flag. Bit 0x1 is left for the top bar's change
                // callback.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the top bar too, so a full refresh reaches the included views.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the top bar also counts, so this returns true even when this
        // binding's own flags are clear.
        if (topBar.hasPendingBindings()) {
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
        // Passes the same owner down, so the top bar and this binding share one lifecycle.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the top bar. Any other id falls through and returns false.
                return onChangeTopBar((TopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(TopBarBinding topBar, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1. A change to a single top-bar
        // property returns false and marks nothing here.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the top bar's pending bindings after this binding's flags are cleared, so one pass
        // covers both.
        executeBindingsOn(topBar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
