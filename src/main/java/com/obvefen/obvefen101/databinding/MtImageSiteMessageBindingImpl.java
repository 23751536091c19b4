/*
 * Finds the name, time, image and loading-placeholder views of an inflated site image message by
 * id and hands them to the MtImageSiteMessageBinding base. The constructor maps the views, tags
 * the root with this binding and marks it dirty. A later rebind only clears the dirty flag, since
 * no variable or observed field feeds any view.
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

public class MtImageSiteMessageBindingImpl extends MtImageSiteMessageBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root layout, which the constructor casts to RelativeLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.time, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.image_loading_placeholder, 4);
    }

    /**
     * Bit 0x1 means a full rebind is pending: invalidateAll sets it and executeBindings clears it.
     */
    public long mDirtyFlags = -1;
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    public MtImageSiteMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private MtImageSiteMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] roots) {
        // Passes slot 1 (name), slot 3 (image), slot 4 (placeholder) and slot 2 (time) in the base
        // constructor's argument order. If any of those ids holds a view of another class, the
        // cast fails.
        super(bindingComponent, root, 0
            , (TextView) roots[1]
            , (ImageView) roots[3]
            , (FrameLayout) roots[4]
            , (TextView) roots[2]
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
