/*
 * Binds fragment_settings, a root view that holds two included layouts and nothing else to bind.
 * mapBindings fills three slots, with the top bar binding in slot 1 and the setting binding in
 * slot 2. The constructor links both as contained bindings and requests a first rebind.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass their work on
 * to both children, top bar first. The dirty bits record child changes and full rebinds, but
 * executeBindings tests none of them and always flushes both children.
 */
package com.obvefen.obvefen101.databinding;

import com.obvefen.obvefen101.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        // Three slots: the root at 0, top_bar at 1 and setting at 2, both included under the root.
        // No viewIdMap is needed, so mapBindings receives null.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        String[] layouts = {"top_bar", "setting"};
        includedLayouts.setIncludes(0, layouts, new int[] {1, 2}, new int[] {R.layout.top_bar, R.layout.setting});
    }

    public FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, null));
    }
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first because the base constructor takes the setting binding before the
        // top bar binding.
        super(bindingComponent, root
            , (SettingBinding) bindings[2]
            , (TopBarBinding) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links both included bindings to this one, so rebind requests from either child are
        // routed through this binding.
        setContainedBinding(this.settingBinding);
        setContainedBinding(this.topBarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4L marks a full rebind, and assigning it drops any pending child bits.
                mDirtyFlags = 0x4L;
        }
        // Invalidates both children, so a full rebind refreshes their bindings too.
        topBarBinding.invalidateAll();
        settingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either child having pending work keeps this binding pending.
        if (topBarBinding.hasPendingBindings()) {
            return true;
        }
        if (settingBinding.hasPendingBindings()) {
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
        topBarBinding.setLifecycleOwner(lifecycleOwner);
        settingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the setting binding and 1 is the top bar, matching the count of two
        // passed to the base constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeSetting(fieldId);
            case 1 :
                return onChangeTopBar((TopBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSetting(int fieldId) {
        // Field id 0 sets 0x1L. The method returns true from inside the lock, which releases it on
        // exit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeTopBar(TopBarBinding TopBar, int fieldId) {
        // Field id 0 sets 0x2L and returns true, which asks for a rebind. Any other id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears every bit without testing any, because this binding sets no values of its
            // own.
            mDirtyFlags = 0;
        }
        // Flushes the top bar before the setting binding on every pass.
        executeBindingsOn(topBarBinding);
        executeBindingsOn(settingBinding);
    }
    // 0x1L: setting changed, 0x2L: top bar changed, 0x4L: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
