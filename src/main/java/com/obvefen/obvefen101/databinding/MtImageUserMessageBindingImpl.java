/*
 * Maps the name, image and loading-placeholder views of a user image message into the
 * MtImageUserMessageBinding base, with a LinearLayout root. Construction tags the root with this
 * binding and marks it dirty. Each rebind only clears the flag, since no variable, observed field
 * or expression drives any view.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.telnezo.jp.core.R;

public class MtImageUserMessageBindingImpl extends MtImageUserMessageBinding  {

    /**
     * Slot numbers are positions in the 4-slot array that mapBindings returns. Slot 0 is the root,
     * which the constructor casts to LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.image_loading_placeholder, 3);
    }

    /**
     * Starts at -1, with all bits set, so a pending rebind is reported even before invalidateAll
     * narrows it to 0x1.
     */
    public long mDirtyFlags = -1;
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    public MtImageUserMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private MtImageUserMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] roots) {
        // Slot 1 (name) becomes datetime, slot 2 (image) becomes image, and slot 3 becomes
        // imageLoadingPlaceholder.
        super(bindingComponent, root
            , (TextView) roots[1]
            , (ImageView) roots[2]
            , (FrameLayout) roots[3]
            );
        ((LinearLayout) roots[0]).setTag(null);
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
