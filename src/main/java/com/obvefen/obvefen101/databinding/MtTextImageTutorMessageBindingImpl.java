/*
 * Maps the name, avatar, time, message and image views of a tutor text-and-image message into the
 * base binding, with a RelativeLayout root. Construction tags the root with this binding and marks
 * it dirty. A rebind only clears the flag, since no view is given a value.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatTextView;

import com.telnezo.jp.R;

public class MtTextImageTutorMessageBindingImpl extends MtTextImageTutorMessageBinding  {

    /**
     * Ids are keyed to slots 1 to 6 of a 7-slot array. Slot 0 holds the root layout, which the
     * constructor casts to RelativeLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.siteImage, 4);
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(R.id.siteName, 6);
    }

    /**
     * Initialised to -1 so that hasPendingBindings reports true until the first executeBindings
     * resets it.
     */
    public long mDirtyFlags = -1;
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    public MtTextImageTutorMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private MtTextImageTutorMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] roots) {
        // Trace: slot 2 (avatar) becomes tutorImage, slot 1 (name) becomes datetime, slot 6
        // (R.id.siteName) becomes imageInBubble, slot 5 (message) becomes message, and slot 3
        // (time) becomes tutorName.
        super(bindingComponent, root
            , (ImageView) roots[2]
            , (TextView) roots[1]
            , (ImageView) roots[6]
            , (AppCompatTextView) roots[5]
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
