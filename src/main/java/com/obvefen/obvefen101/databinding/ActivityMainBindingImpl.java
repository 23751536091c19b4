/*
 * Concrete binding for activity_main that coordinates child bindings for the included
 * bottom_menu_bar and navigation_drawer layouts. Construction maps four binding slots, registers
 * both children as contained bindings and invalidates everything. After that, invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding and then
 * forward to both children. In mDirtyFlags, bit 0x1 marks a bottom menu bar change, 0x2 a change
 * on local field 1, and 0x4 a full invalidation.
 */
package com.obvefen.obvefen101.databinding;

import com.obvefen.obvefen101.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Four slots in total: setIncludes(0, …) puts navigation_drawer at slot 3 inside the root
     * view, and setIncludes(1, …) puts bottom_menu_bar at slot 2 inside the view at slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    static {
        sIncludes.setIncludes(0, new String[]{"navigation_drawer"}, new int[]{3}, new int[]{R.layout.navigation_drawer});
        sIncludes.setIncludes(1, new String[]{"bottom_menu_bar"}, new int[]{2}, new int[]{R.layout.bottom_menu_bar});
    }

    public ActivityMainBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {

        // No id map is passed, so the slots are filled only from the include table and the views'
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));

    }

    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        this(bindingComponent, root, (BottomMenuBarBinding) bindings[2], (androidx.drawerlayout.widget.DrawerLayout) bindings[0], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (NavigationDrawerBinding) bindings[3]);

        ((View) bindings[0]).setTag(null);

        ((View) bindings[1]).setTag(null);

        // Registering each child ties it to this binding so it rebinds as part of this binding's
        // passes.
        setContainedBinding(this.bottomMenuBar);

        setContainedBinding(this.navigationDrawer);

        setRootTag(root);

        invalidateAll();

    }

    public ActivityMainBindingImpl(Object bindingComponent, View root, BottomMenuBarBinding bottomMenuBar,
            DrawerLayout drawerLayout, ConstraintLayout mainLayout, NavigationDrawerBinding navigationDrawer) {
        super(bindingComponent, root, bottomMenuBar, drawerLayout, mainLayout, navigationDrawer);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 already covers every change.
                mDirtyFlags = 0x4L;
        }
        bottomMenuBar.invalidateAll();
        navigationDrawer.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending while either child still has work, even when its own
        // flags are 0.
        if (bottomMenuBar.hasPendingBindings()) {
            return true;
        }
        if (navigationDrawer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomMenuBar.setLifecycleOwner(lifecycleOwner);
        navigationDrawer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is handed to markDirtyBottomMenuBar, which sets bit 0x1 only when
                // fieldId is 0.
                return markDirtyBottomMenuBar(fieldId);
            case 1 :
                // field id 0 stands for all properties of the included binding
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean markDirtyBottomMenuBar(int fieldId) {
        if (fieldId == 0) {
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
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then each child is executed so nested views update in the same
        // pass.
        executeBindingsOn(bottomMenuBar);
        executeBindingsOn(navigationDrawer);
    }
    public long mDirtyFlags;
}
