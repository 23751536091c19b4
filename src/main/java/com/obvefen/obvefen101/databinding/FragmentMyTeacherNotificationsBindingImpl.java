/*
 * Implements the notifications binding by mapping an inflated tree into five slots and forwarding
 * lifecycle, invalidation and execution to the included toolbar binding. mDirtyFlags, guarded by
 * the instance lock, records pending work. invalidateAll sets it to 0x2, a whole-object change
 * from the toolbar ORs in 0x1, and executeBindings clears it and then runs the toolbar. The public
 * seven-argument constructor only stores the views it is given. The two-argument path also clears
 * the root tag, registers the toolbar and requests the first rebind.
 */
package com.obvefen.obvefen101.databinding;

import com.obvefen.obvefen101.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class FragmentMyTeacherNotificationsBindingImpl extends FragmentMyTeacherNotificationsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root LinearLayout, kept as listContainer; 1 is the included
        // toolbar; 2 to 4 are the views mapped by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"mt_dialog_toolbar"}, new int[]{1}, new int[]{R.layout.mt_dialog_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_text_165, 2);
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.recycler_view_38a, 4);
    }

    public FragmentMyTeacherNotificationsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {

        // mapBindings returns the views indexed by slot; the private constructor casts each slot,
        // so any slot change here must be matched there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }

    private FragmentMyTeacherNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Chains to the public constructor so the fields are assigned in one place; the steps
        // after it run only on this path.
        this(bindingComponent, root, (android.widget.TextView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[4], (android.widget.LinearLayout) bindings[0], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3], (MtDialogToolbarBinding) bindings[1]);

        ((View) bindings[0]).setTag(null);

        // Registering the toolbar as a contained binding is what routes its whole-object changes
        // to onFieldChange as local field 0.
        setContainedBinding(this.toolbarBinding);

        setRootTag(root);

        // Comes last, so all fields and the toolbar registration are in place before the first
        // rebind is requested.
        invalidateAll();

    }

    public FragmentMyTeacherNotificationsBindingImpl(Object bindingComponent, View root
        , TextView emptyText
        , RecyclerView recyclerView
        , LinearLayout listContainer
        , SwipeRefreshLayout swipeRefresh
        , MtDialogToolbarBinding toolbarBinding
    ) {
        // Stores the views only. Nothing is registered and no rebind is requested, so mDirtyFlags
        // stays 0 and hasPendingBindings reflects only the toolbar until invalidateAll is called.
        super(bindingComponent, root, emptyText, recyclerView, listContainer, swipeRefresh, toolbarBinding);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 even if 0x1 was already set; any nonzero value is enough for
                // hasPendingBindings.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar too means a full refresh also covers the included layout.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the toolbar is reported as pending here, because executeBindings
        // runs it.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Nothing is stored; every variable id is reported as set.
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the toolbar so both bindings follow one lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((MtDialogToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(MtDialogToolbarBinding ToolbarBinding, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == com.obvefen.obvefen101.BR._all) {
            synchronized(this) {
                    // Example: flags of 0 become 0x1, so hasPendingBindings returns true until the
                    // next executeBindings clears it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Cleared before the toolbar runs, so a change flagged during that run is kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
