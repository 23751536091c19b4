/*
 * Concrete binding for the video image panel. mapBindings collects views into a seven-slot array
 * using sViewsWithIds, but only the image container (slot 3) and the label (slot 4) reach the base
 * class. The constructor then tags the root and marks the binding dirty. The only value bound is
 * the label font, which executeBindings applies whenever dirty bit 0x1 is set.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telnezo.jp.core.R;

public class MtVideoImagePanelBindingImpl extends MtVideoImagePanelBinding  {

    // View ids mapped to their indexes in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.image_container, 3);
        sViewsWithIds.put(R.id.label, 4);
        sViewsWithIds.put(R.id.mt_video_image_panel_slot5, 5);
        sViewsWithIds.put(R.id.video, 6);
    }

    public MtVideoImagePanelBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));

    }

    private MtVideoImagePanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Chains to the public constructor instead of super, so the tag clearing, setRootTag and
        // invalidateAll below run only on this path.
        this(bindingComponent, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (android.widget.TextView) bindings[4]);

        ((View) bindings[0]).setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    /**
     * Used alone, this constructor skips invalidateAll. mDirtyFlags stays at its default 0, so
     * hasPendingBindings returns false and no font is applied until invalidateAll is called.
     */
    public MtVideoImagePanelBindingImpl(Object bindingComponent, View root, ConstraintLayout imageContainer, TextView label) {
        super(bindingComponent, root, imageContainer, label);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags inside the lock, so an invalidateAll arriving during the
            // font call sets the bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Example: after construction the flags are 0x1, so the test passes and the label gets
            // the font named helveticaLtBold through the binding component's font adapter.
            mBindingComponent.getFontBindingAdapter().setIlFont(this.label, "helveticaLtBold");
        }
    }
    // dirty flag
    public  long mDirtyFlags;
}
