/*
 * Finds the name, avatar, time, image and loading-placeholder views of a tutor image message by id
 * and passes them to MtImageTutorMessageBinding. Construction maps the views, tags the root with
 * this binding and requests a first rebind. That rebind only resets the dirty flag, because no
 * view gets a bound value.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.telnezo.jp.core.R;

public class MtImageTutorMessageBindingImpl extends MtImageTutorMessageBinding  {

    /**
     * Ids go to slots 1 through 5 of the 6-slot array from mapBindings. Slot 0 is the
     * RelativeLayout that the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.image_loading_placeholder, 5);
    }

    public long mDirtyFlags = -1;
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    public MtImageTutorMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private MtImageTutorMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] roots) {
        // Trace: slot 2 (avatar) becomes tutorImage, slot 1 (name) becomes datetime, slot 4
        // (image) becomes image, slot 5 becomes imageLoadingPlaceholder, and slot 3 (time) becomes
        // tutorName.
        super(bindingComponent, root
            , (ImageView) roots[2]
            , (TextView) roots[1]
            , (ImageView) roots[4]
            , (FrameLayout) roots[5]
            , (TextView) roots[3]
            );
        ((RelativeLayout) roots[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
