/*
 * Fills FragmentLibraryBinding from a fragment_library tree and applies one font through a
 * component-supplied adapter. Bit 0x2 marks a full pass and bit 0x1 marks a change reported by the
 * included tab bar. executeBindings sets the title font only on a full pass, then always runs the
 * tab bar's pending bindings. The binding component must provide getFontBindingAdapter, which
 * construction checks up front.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnezo.jp.assignments.R;

public class FragmentLibraryBindingImpl extends FragmentLibraryBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 to 8; slot 1 has no id entry and is found through its binding tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The root (slot 0) holds the include of library_docked_tab_bar, whose binding goes to
        // slot 2; 9 matches the slot count given to mapBindings.
        sIncludes.setIncludes(0, new String[]{"library_docked_tab_bar"}, new int[]{2}, new int[]{R.layout.library_docked_tab_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.overlay, 7);
        sViewsWithIds.put(R.id.list, 8);
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The tab bar gets the same owner, so lifecycle-aware state inside it follows this
        // fragment.
        this.tabBar.setLifecycleOwner(lifecycleOwner);
    }

    public FragmentLibraryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns 9 slots laid out as sIncludes and
        // sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLibraryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (com.obvefen.obvefen101.databinding.LibraryDockedTabBarBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // executeBindings dereferences mBindingComponent for the font adapter, so a missing
        // component fails here at construction instead of at the first pass.
        this.ensureBindingComponentIsNotNull(com.telnezo.jp.common_views.binders.font.FontBindingAdapter.class);
        // Clears the marker tag used during mapping; title also gets the font in executeBindings.
        this.title.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Makes this binding the tab bar's container, so the tab bar's rebind requests go through
        // this binding.
        setContainedBinding(this.tabBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping a pending 0x1 because the full pass covers the
                // tab bar as well.
                mDirtyFlags = 0x2L;
        }
        tabBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, after this binding's own flags.
        if (tabBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; other ids report no change.
                return onChangeTabBar((com.obvefen.obvefen101.databinding.LibraryDockedTabBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabBar(com.obvefen.obvefen101.databinding.LibraryDockedTabBarBinding TabBar, int fieldId) {
        // field id 0 stands for a change of any property
        if (fieldId == com.obvefen.obvefen101.BR._all) {
            synchronized(this) {
                    // Sets only the tab bar bit, so this change does not reapply the title font.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock; changes during the pass set new bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so the font is applied once; a later tab
        // bar change sets only 0x1, so just executeBindingsOn(tabBar) runs.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mBindingComponent.getFontBindingAdapter().setIlFont(this.title, "museoSansRounded700");
        }
        // Runs on every pass, whatever bits were set.
        executeBindingsOn(tabBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabBar
        flag 1 (0x2L): null
    flag mapping end*/
}
