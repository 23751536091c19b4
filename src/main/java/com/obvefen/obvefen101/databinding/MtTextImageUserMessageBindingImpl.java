/*
 * Maps the name, message and image views of a user text-and-image message into the base binding,
 * with a LinearLayout root. Construction tags the root with this binding and marks it dirty. A
 * rebind only clears the flag, since no view is given a value.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatTextView;

import com.telnezo.jp.R;

public class MtTextImageUserMessageBindingImpl extends MtTextImageUserMessageBinding  {

    /**
     * These are slots in the 5-slot array from mapBindings, with slot 0 as the LinearLayout root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.siteImage, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.siteName, 4);
    }

    public long mDirtyFlags = -1;
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    public MtTextImageUserMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private MtTextImageUserMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] roots) {
        // Slot 1 (name) becomes datetime, slot 4 (R.id.siteName) becomes imageInBubble, and slot 3
        // (message) becomes message. Each view must match its cast.
        super(bindingComponent, root
            , (TextView) roots[1]
            , (ImageView) roots[4]
            , (AppCompatTextView) roots[3]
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

    /**
     * Nothing is bound, so a rebind just clears the flag, after which hasPendingBindings returns
     * false.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
