/*
 * Concrete binding for mt_helplist_layout that owns an included MtDialogToolbarBinding and keeps
 * it in step with its own state. mapBindings builds both the plain views and the child binding in
 * one array, and the constructor registers the child as contained. Afterwards invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the toolbar as well.
 * Changes reported by the toolbar arrive through onFieldChange as local field 0 and set dirty bit
 * 0x1, while bit 0x2 marks a full invalidation.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import android.widget.ListView;
import com.obvefen.obvefen101.R;

public class MtHelplistLayoutBindingImpl extends MtHelplistLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in total. setIncludes says that the view in slot 0 (the root) contains one
        // mt_dialog_toolbar include, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"mt_dialog_toolbar"}, new int[]{1}, new int[]{R.layout.mt_dialog_toolbar});
        // The id'd views start at slot 2 because slot 1 is taken by the include. For example,
        // R.id.questionsList maps to slot 5 and is cast to ListView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.answerLayout, 2);
        sViewsWithIds.put(R.id.answerText, 3);
        sViewsWithIds.put(R.id.questionText, 4);
        sViewsWithIds.put(R.id.questionsList, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public MtHelplistLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, included toolbar and four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MtHelplistLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the toolbar binding, which onFieldChange
        // handles. bindings[1] is cast to MtDialogToolbarBinding because the include places a
        // binding, not a view, in that slot.
        super(bindingComponent, root, 1
            , (ScrollView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ListView) bindings[5]
            , (MtDialogToolbarBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers toolbar as a child of this binding, so the toolbar's rebind requests are
        // handled through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the self flag from the mapping. Assigning rather than OR-ing clears
                // bit 0x1, which is fine because the toolbar is invalidated just below.
                mDirtyFlags = 0x2L;
        }
        // The child has its own flags, so it must be invalidated separately for its views to
        // refresh.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because executeBindings is what
        // drives it.
        if (toolbar.hasPendingBindings()) {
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
        // Forwards the owner so that the included toolbar follows the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar. Any other id falls through to false.
                return onChangeToolbar((MtDialogToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(MtDialogToolbarBinding toolbar, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1. Any specific property id returns
        // false and leaves the flags alone.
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
        // Runs the toolbar's pending bindings after this binding's own flags are cleared. Without
        // this call, the toolbar's invalidations would never be applied.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
