/*
 * Concrete binding for fragment_privacy_policy that has no variables and only relays invalidation,
 * pending checks, execution and the lifecycle owner to the included toolbar binding. Its dirty
 * state uses bit 1 for a whole-object change reported by the toolbar and bit 2 for invalidateAll.
 * executeBindings clears both bits under the instance lock before running the toolbar.
 */
package com.obvefen.obvefen101.databinding;

import com.obvefen.obvefen101.R;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class FragmentPrivacyPolicyBindingImpl extends FragmentPrivacyPolicyBinding {
    @Nullable
    private static final IncludedLayouts includes = new IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        // The root (slot 0) includes top_bar, whose binding lands in slot 1.
        includes.setIncludes(0, new String[]{"top_bar"}, new int[]{1}, new int[]{R.layout.top_bar});
        viewIds.put(R.id.status_text, 2);
        viewIds.put(R.id.web_view, 3);
    }

    public FragmentPrivacyPolicyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root LinearLayout, 1 the toolbar binding, and 2 and 3 filled through
        // the ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private FragmentPrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slots are reordered to match the base constructor: scroll view, toolbar, web view. The
        // root LinearLayout is not stored, only has its tag cleared.
        super(bindingComponent, root, (ScrollView) objects[2], (TopBarBinding) objects[1], (WebView) objects[3]);
        ((LinearLayout) objects[0]).setTag(null);
        // Makes the toolbar a child binding, so its rebind requests go through this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 sits above the toolbar's change bit 1.
            this.mDirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar can still be dirty when this binding's own flags are clear.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTopBar((TopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTopBar(TopBarBinding TopBarBinding, int fieldId) {
        // Only a whole-object change marks this binding dirty; single-field changes return false.
        if (fieldId != com.obvefen.obvefen101.BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Cleared before the toolbar runs, so changes made meanwhile set new flags and
            // schedule another pass.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar receives the same lifecycle owner as this binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }
}
