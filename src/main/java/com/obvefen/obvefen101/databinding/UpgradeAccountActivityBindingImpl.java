/*
 * Concrete binding for upgrade_account_activity that also owns the binding of the included
 * navigation_drawer layout. The static block tells mapBindings that root slot 0 holds an include
 * to be bound into slot 1, and that the container id goes to slot 2. The child gets every
 * lifecycle call too: invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all
 * reach navigationDrawer. mDirtyFlags uses two bits under this object's lock: 0x1 for a change
 * reported by the child and 0x2 for a full rebind.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import com.obvefen.obvefen101.R;

public class UpgradeAccountActivityBindingImpl extends UpgradeAccountActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 3, the same as the bindings array; index 0 below names the view whose children
        // hold the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include tagged navigation_drawer is bound with R.layout.navigation_drawer and stored
        // in slot 1 as a binding object, not a view.
        sIncludes.setIncludes(0, 
            new String[] {"navigation_drawer"},
            new int[] {1},
            new int[] {R.layout.navigation_drawer});
        sViewsWithIds = new SparseIntArray();
        // Only container needs an id lookup; the drawer is the root in slot 0.
        sViewsWithIds.put(R.id.container, 2);
    }
    // views
    @NonNull
    private final DrawerLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public UpgradeAccountActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array of 3: 0 is the root DrawerLayout, 1 the included binding, 2 the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UpgradeAccountActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, for the included binding. Slot 0 is passed as drawerLayout and
        // also kept as mboundView0, so the two refer to the same view.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[2]
            , (DrawerLayout) bindings[0]
            , (NavigationDrawerBinding) bindings[1]
            );
        this.mboundView0 = (DrawerLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the included binding to this one as its container.
        setContainedBinding(this.navigationDrawer);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, wiping any pending 0x1 child bit, because a full rebind covers it.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its views are rebound along with this one.
        navigationDrawer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending when either this mask or the child's pending state is set.
        if (navigationDrawer.hasPendingBindings()) {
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
        // Forwards the owner so the included binding observes with the same lifecycle.
        navigationDrawer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding, matching the count of 1 passed to super.
            case 0 :
                return onChangeNavigationDrawer((NavigationDrawerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationDrawer(NavigationDrawerBinding navigationDrawer, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; a change to a single property returns
        // false and leaves the mask alone. Example: mask 0x0 becomes 0x1, and mask 0x2 becomes
        // 0x3.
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
        // This layout binds nothing itself, so the rebind consists of running the child's pending
        // bindings.
        executeBindingsOn(navigationDrawer);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationDrawer
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
