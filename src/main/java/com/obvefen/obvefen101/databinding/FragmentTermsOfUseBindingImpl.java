/*
 * Binds fragment_terms_of_use, a LinearLayout root that holds an included top bar, a frame
 * container and a web view. mapBindings fills four slots: the root at 0, the top bar binding at 1
 * and the two id-mapped views at 2 and 3. The constructor links the top bar as a contained binding
 * and requests a first rebind. Only the top bar has bindings to run, so every pass clears the
 * flags and flushes it. Bit 0x1L records top bar changes, and 0x2L records full rebinds.
 */
package com.obvefen.obvefen101.databinding;

import com.obvefen.obvefen101.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FragmentTermsOfUseBindingImpl extends FragmentTermsOfUseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    static {
        // Four slots. The top_bar include belongs to the root and lands in slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        String[] layouts = {"top_bar"};
        includedLayouts.setIncludes(0, layouts, new int[] {1}, new int[] {R.layout.top_bar});
        // Fills slots 2 and 3, which the constructor casts to the FrameLayout container and the
        // WebView.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.category_layout_slot7, 2);
        viewIdMap.put(R.id.fragment_terms_of_use_slot3, 3);
    }

    public FragmentTermsOfUseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private FragmentTermsOfUseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes container, slot 1 toolbar and slot 3 webView, following the base
        // constructor's parameter order.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[2]
            , (TopBarBinding) bindings[1]
            , (android.webkit.WebView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Makes this binding the container of the top bar, so the top bar's rebind requests go
        // through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit, replacing any pending top bar bit.
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidate to the top bar.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The top bar's pending work keeps this binding pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the top bar's lifecycle-aware bindings track the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((TopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(TopBarBinding TopBar, int fieldId) {
        // Only a BR._all change sets 0x1L and returns true. Other field ids are ignored.
        if (fieldId == com.obvefen.obvefen101.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the flags without testing them, because the only work is flushing the top
            // bar.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // 0x1L: top bar changed, 0x2L: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
