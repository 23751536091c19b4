/*
 * Maps the name, time, message and image views of an inflated site text-and-image message into the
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

public class MtTextImageSiteMessageBindingImpl extends MtTextImageSiteMessageBinding  {

    /**
     * Slot 0 is left for the root layout, and the constructor below reads the other slots by
     * index.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.time, 2);
        sViewsWithIds.put(R.id.siteImage, 3);
        sViewsWithIds.put(R.id.message, 4);
        sViewsWithIds.put(R.id.siteName, 5);
    }

    public long mDirtyFlags = -1;
    /**
     * Reports every variable as accepted and stores none of them.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    public MtTextImageSiteMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private MtTextImageSiteMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] roots) {
        // Trace: slot 1 (name) ends up in datetime, slot 5 (R.id.siteName) in imageInBubble, slot
        // 4 (message) in message, and slot 2 (time) in tutorName. The view at R.id.siteName must
        // be an ImageView for the cast to succeed.
        super(bindingComponent, root
            , (TextView) roots[1]
            , (ImageView) roots[5]
            , (AppCompatTextView) roots[4]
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
