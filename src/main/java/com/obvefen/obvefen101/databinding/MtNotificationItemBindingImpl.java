/*
 * Maps six item views from an inflated notification item into MtNotificationItemBinding through
 * three chained constructors. The public two-argument constructor runs mapBindings. The private
 * one casts each slot, then tags the root and marks it dirty. The public eight-argument one only
 * forwards the views to the base. A rebind clears the dirty flag and binds nothing.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvefen.obvefen101.R;

public class MtNotificationItemBindingImpl extends MtNotificationItemBinding  {
    /**
     * Slot 0 is the root. Note that R.id.body, at slot 4, is the view that becomes itemTitle.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemContainer, 1);
        sViewsWithIds.put(R.id.itemBodyText, 2);
        sViewsWithIds.put(R.id.itemIcon, 3);
        sViewsWithIds.put(R.id.body, 4);
        sViewsWithIds.put(R.id.itemAvatar, 5);
        sViewsWithIds.put(R.id.item_time_text, 6);
    }

    /**
     * Starts at the default 0, and only invalidateAll, which runs on the two-argument path, sets
     * the 0x1 bit.
     */
    public long mDirtyFlags;
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    public MtNotificationItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));

    }

    private MtNotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slot 3 becomes itemIcon, 4 becomes itemTitle, 5 itemAvatar, 1 itemContainer, 6
        // itemTimeText, and 2 itemBodyText.
        this(bindingComponent, root, (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.ImageView) bindings[5], (android.widget.RelativeLayout) bindings[1], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[2]);

        ((View) bindings[0]).setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    /**
     * Forwards the views straight to the base. Called on its own, it neither sets the root tag nor
     * calls invalidateAll, so mDirtyFlags stays 0.
     */
    public MtNotificationItemBindingImpl(Object bindingComponent, View root, ImageView itemIcon,
            TextView itemTitle, ImageView itemAvatar, RelativeLayout itemContainer,
            TextView itemTimeText, TextView itemBodyText) {
        super(bindingComponent, root, itemIcon, itemTitle, itemAvatar, itemContainer, itemTimeText,
                itemBodyText);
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
