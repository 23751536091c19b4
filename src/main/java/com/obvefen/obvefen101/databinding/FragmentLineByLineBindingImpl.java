/*
 * Fills FragmentLineByLineBinding from a fragment_line_by_line tree and keeps the included top bar
 * in step with it. Bit 0x2 marks a full pass and bit 0x1 a change reported by the top bar. The
 * mapping constructor sets up tags, containment and the first invalidation, while the public
 * view-taking constructor only stores the views. executeBindings clears the flags and runs the top
 * bar's pending bindings.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.telnezo.jp.R;

public class FragmentLineByLineBindingImpl extends FragmentLineByLineBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The root (slot 0) holds the include of top_bar, whose binding goes to slot 1; 8 matches
        // the slot count given to mapBindings.
        sIncludes.setIncludes(0, new String[]{"top_bar"}, new int[]{1}, new int[]{R.layout.top_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.list_fragment_line_by_line, 3);
        sViewsWithIds.put(R.id.firstButton, 4);
        sViewsWithIds.put(R.id.secondButton, 5);
        sViewsWithIds.put(R.id.fourthButton, 6);
        // Note the id order: fourthButton is slot 6 and thirdButton slot 7.
        sViewsWithIds.put(R.id.thirdButton, 7);
    }
    /**
     * Has no initializer, so it is 0 until invalidateAll sets 0x2.
     */
    public long dirtyFlags;

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The top bar gets the same owner, so its lifecycle-aware state follows this fragment.
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }

    public FragmentLineByLineBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings returns 8 slots laid out as sIncludes and sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLineByLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in constructor order: third button from slot 7, fourth from 6, list from
        // 3, container from 2 and top bar from 1.
        this(bindingComponent, root, (android.widget.Button) bindings[4], (android.widget.Button) bindings[5], (android.widget.Button) bindings[7], (android.widget.Button) bindings[6], (android.widget.ListView) bindings[3], (android.widget.LinearLayout) bindings[2], (TopBarBinding) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Makes this binding the top bar's container, so the top bar's rebind requests go through
        // this binding.
        setContainedBinding(this.topBar);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Only stores the given views; a binding built this way skips tag clearing,
     * setContainedBinding and invalidateAll, so it starts with dirtyFlags 0.
     */
    public FragmentLineByLineBindingImpl(Object bindingComponent, View root, Button firstButton, Button secondButton,
            Button thirdButton, Button fourthButton, ListView list, LinearLayout container, TopBarBinding topBar) {
        super(bindingComponent, root, firstButton, secondButton, thirdButton, fourthButton, list, container, topBar);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since a full pass covers a pending top bar change.
                dirtyFlags = 0x2L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked outside the lock, after this binding's own flags.
        if (topBar.hasPendingBindings()) {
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
                // Only local field 0 is known; other ids report no change.
                return onChangeTopBar((com.obvefen.obvefen101.databinding.TopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.obvefen.obvefen101.databinding.TopBarBinding TopBar, int fieldId) {
        // field id 0 stands for a change of any property
        if (fieldId == com.obvefen.obvefen101.BR._all) {
            synchronized(this) {
                    // Returning true tells the caller the change needs a rebind.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Cleared before the child runs, so a change raised during the child's pass sets a
            // fresh bit for the next pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(topBar);
    }
}
