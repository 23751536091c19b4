/*
 * Binds level_view with one fixed effect: on the first rebind after construction or invalidateAll,
 * it applies a named font to the label through the component's font adapter. The constructor maps
 * three slots, passes them to the base class, clears the mapping tags and schedules that rebind.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class LevelViewBindingImpl extends LevelViewBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon is found by id, in slot 2; the label in slot 1 is found through its
        // binding tag, which is cleared in the constructor.
        sViewsWithIds.put(com.obvefen.obvefen101.R.id.imgAngle, 2);
    }
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means an invalidateAll that arrives during this
            // pass sets the flag again and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag and is set by invalidateAll, so the font is applied again after
        // every full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            // Uses the DataBindingComponent given at construction; getFontBindingAdapter supplies
            // the adapter that receives the label and the font key.
            this.mBindingComponent.getFontBindingAdapter().setIlFont(this.label, "museoSans700");
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    public LevelViewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));

    }

    private LevelViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Index order follows the mapping: 0 is the root, 1 the label found by tag and 2 the icon
        // found by id.
        this(bindingComponent, root, (android.widget.LinearLayout) bindings[0], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[1]);

        ((View) bindings[0]).setTag(null);

        ((View) bindings[1]).setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    public LevelViewBindingImpl(Object bindingComponent, View root, LinearLayout layout, ImageView icon, TextView label) {
        super(bindingComponent, root, layout, icon, label);
    }
}
