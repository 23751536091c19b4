/*
 * Binds the lesson fragment layout by mapping the inflated view tree into a slot array, passing
 * the typed slots to the FragmentLessonBinding constructor and wiring in the included
 * lesson_top_panel binding. Two dirty bits are kept: 0x1 when the top panel reports a change and
 * 0x2 for a full invalidation. invalidateAll and onFieldChange set them, requestRebind schedules
 * executeBindings, and executeBindings clears them and hands pending work down to the top panel.
 * No layout value is written here, so a rebind only forwards to the child.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnezo.jp.R;

public class FragmentLessonBindingImpl extends FragmentLessonBinding  {

    /**
     * The LinearLayout in slot 1 holds the include of lesson_top_panel, whose binding lands in
     * slot 2; the size 7 matches the slot count given to mapBindings.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 to 6, after the root (0), the content layout (1) and the included
     * panel (2).
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"lesson_top_panel"}, new int[]{2}, new int[]{R.layout.lesson_top_panel});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.lesson_list, 4);
        sViewsWithIds.put(R.id.fragment_lesson_slot5, 5);
        sViewsWithIds.put(R.id.cannot_load_lesson, 6);
    }

    public FragmentLessonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 7-slot array laid out as sIncludes
        // and sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLessonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (com.obvefen.obvefen101.databinding.LessonTopPanelBinding) bindings[2]
            );
        // Mapping relies on marker tags on views; clearing them leaves these views with an empty
        // tag afterwards.
        this.contentLayout.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Makes this binding the panel's container, so a rebind the panel asks for is routed
        // through this binding.
        setContainedBinding(this.topPanel);
        setRootTag(root);
        // Sets the full-pass flag so the first scheduled executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; the full pass already
                // covers the panel.
                mDirtyFlags = 0x2L;
        }
        topPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock; the child is asked after the lock is released, so
            // the two checks are not one atomic step.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topPanel.hasPendingBindings()) {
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
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The panel gets the same owner, so anything lifecycle-aware inside it follows this
        // fragment's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.topPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is known; any other id reports no change.
                return onChangeTopPanel((com.obvefen.obvefen101.databinding.LessonTopPanelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopPanel(com.obvefen.obvefen101.databinding.LessonTopPanelBinding TopPanel, int fieldId) {
        // field id 0 stands for a change of any property
        if (fieldId == com.obvefen.obvefen101.BR._all) {
            synchronized(this) {
                    // Returning true tells the caller the change needs a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change raised during the child's pass
            // sets a fresh bit and leads to another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topPanel);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topPanel
        flag 1 (0x2L): null
    flag mapping end*/
}
