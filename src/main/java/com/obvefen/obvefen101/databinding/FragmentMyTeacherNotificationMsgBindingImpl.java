/*
 * Binds a message layout that includes one toolbar layout: it finds a button and three text views
 * once, at construction, and passes lifecycle, invalidation and rebind work on to the included
 * toolbar binding. The only state is mDirtyFlags, and the instance lock guards every access to it.
 * invalidateAll sets it, onChangeToolbar ORs in bit 0x1 when the toolbar reports a whole-object
 * change, and executeBindings clears it before running the toolbar's own bindings. No value is
 * bound to this layout's own views, so a rebind only refreshes the toolbar.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.telnezo.jp.R;

public class FragmentMyTeacherNotificationMsgBindingImpl extends FragmentMyTeacherNotificationMsgBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 is the included toolbar attached under slot 0, and 2 to 5
        // are the views mapped by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"mt_dialog_toolbar"}, new int[]{1}, new int[]{R.layout.mt_dialog_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_24b, 2);
        sViewsWithIds.put(R.id.body, 3);
        sViewsWithIds.put(R.id.message, 4);
        sViewsWithIds.put(R.id.button, 5);
    }

    public FragmentMyTeacherNotificationMsgBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the views indexed by slot, so the
        // casts in the private constructor depend on the slot numbers in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMyTeacherNotificationMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (MtDialogToolbarBinding) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registering the toolbar as a contained binding ties it to this one, so its whole-object
        // changes arrive in onFieldChange as local field 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Comes last, so every view and the toolbar are assigned before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a 0x1 left by an earlier toolbar change is replaced;
                // the value stays nonzero either way, so hasPendingBindings reports work.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the toolbar counts as pending here, because executeBindings runs it.
        if (toolbar.hasPendingBindings()) {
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
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((MtDialogToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(MtDialogToolbarBinding Toolbar, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == com.obvefen.obvefen101.BR._all) {
            synchronized(this) {
                    // Example: flags of 0 become 0x1, so hasPendingBindings returns true until the
                    // next executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Cleared before the toolbar runs, so a flag set during that run survives for the next
            // pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
