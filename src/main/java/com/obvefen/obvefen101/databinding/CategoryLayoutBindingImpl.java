/*
 * Concrete binding for category_layout that holds no variables of its own. It only forwards
 * invalidation, pending checks, execution and the lifecycle owner to the included top bar binding.
 * mDirtyFlags uses bit 1 for a whole-object change reported by the top bar and bit 2 for
 * invalidateAll. executeBindings clears both bits before running the top bar's bindings, and every
 * read and write of the flags happens under the instance lock.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.telnezo.jp.R;

public class CategoryLayoutBindingImpl extends CategoryLayoutBinding {
    @Nullable
    private static final IncludedLayouts includes = new IncludedLayouts(9);
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1;

    static {
        // The root (slot 0) includes category_top_bar, whose binding lands in slot 1; the name,
        // index and layout arrays must stay aligned position by position.
        includes.setIncludes(0, new String[]{"category_top_bar"}, new int[]{1}, new int[]{R.layout.category_top_bar});
        viewIds.put(R.id.title, 2);
        viewIds.put(R.id.category_layout_slot3, 3);
        viewIds.put(R.id.category_layout_slot4, 4);
        viewIds.put(R.id.label, 5);
        viewIds.put(R.id.category_layout_slot6, 6);
        viewIds.put(R.id.category_layout_slot7, 7);
        viewIds.put(R.id.category_layout_slot8, 8);
    }

    public CategoryLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-element array: index 0 is the root LinearLayout, 1 the top bar
        // binding, and 2 to 8 the views whose ids viewIds lists. For example, R.id.label lands at
        // index 5; only indices 0 and 1 are kept as fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    private CategoryLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (LinearLayout) objects[0], (CategoryTopBarBinding) objects[1]);
        // Clears the tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        // Registers the top bar as a child binding, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.topBar);
        // Stores this binding on the root view so a later bind call for the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first binding pass runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the bit above the top bar's change bit 1.
            this.mDirtyFlags = 2;
        }
        this.topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding can still be dirty when this binding's own flags are clear, so it
        // is checked as well.
        if (this.topBar.hasPendingBindings()) {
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
        // Field 0, the top bar binding, is the only observed field; any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeTopBar((CategoryTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTopBar(CategoryTopBarBinding TopBarBinding, int fieldId) {
        // Only a whole-object change (BR._all) dirties this binding; a single-field change is
        // ignored and returns false.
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
            // The flags are cleared before the child runs, so a change arriving during execution
            // sets them again and schedules another pass.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.topBar);
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both bindings follow one lifecycle.
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }
}
