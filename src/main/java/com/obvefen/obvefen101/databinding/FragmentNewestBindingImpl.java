/*
 * Binds the newest-items layout by mapping seven slots, then sets one font on the text view kept
 * in mboundView1 whenever a rebind runs with bit 0x1 set. Nothing is observed, so onFieldChange
 * never marks work. invalidateAll, called from the constructor, is the only method that sets the
 * flag. The binding component must supply a FontBindingAdapter, and that is checked at
 * construction.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telnezo.jp.assignments.R;
import com.telnezo.jp.common_views.binders.font.FontBindingAdapter;

public class FragmentNewestBindingImpl extends FragmentNewestBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is not listed by id; it is the text view kept in mboundView1.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.overlay, 5);
        sViewsWithIds.put(R.id.list, 6);
    }
    // views
    public final TextView mboundView1;

    public FragmentNewestBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No included layouts, so null is passed; seven slots, with slot 0 as the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentNewestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[6]
            , (SwipeRefreshLayout) bindings[5]
            , (Toolbar) bindings[2]
            );
        // this view is not kept; the cast still checks its type
        ImageView extraImage = (ImageView) bindings[4];
        // executeBindings calls mBindingComponent.getFontBindingAdapter(), so this check makes
        // construction fail early if no component is present.
        ensureBindingComponentIsNotNull(FontBindingAdapter.class);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // Clears the tag mapBindings used to locate this view.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists; setting it makes the next executeBindings apply the font.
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change is ever reported.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a flag set while the font is applied is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Example: after invalidateAll, dirtyFlags is 0x1 and 0x1 & 0x1 is nonzero, so the
                // font is set; a second pass with no new invalidateAll sees 0 and does nothing.
                mBindingComponent.getFontBindingAdapter().setIlFont(this.mboundView1, "museoSansRounded700");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
