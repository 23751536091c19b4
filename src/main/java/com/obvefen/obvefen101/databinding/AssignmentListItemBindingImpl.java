package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.R;
import com.telnezo.jp.common_views.binders.font.FontBindingAdapter;

public class AssignmentListItemBindingImpl extends AssignmentListItemBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids fill slots 2 to 10; slot 0 is the root and slot 1 is subtitleView, which has
        // no id here.
        sViewsWithIds.put(2131362455, 2);
        sViewsWithIds.put(2131362801, 3);
        sViewsWithIds.put(2131361959, 4);
        sViewsWithIds.put(2131361960, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(2131362981, 7);
        sViewsWithIds.put(2131362978, 8);
        sViewsWithIds.put(2131362513, 9);
        sViewsWithIds.put(2131362490, 10);
    }

    public AssignmentListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root, subtitleView and the nine ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private AssignmentListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[9]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            );
        // Construction fails if the component has no FontBindingAdapter, which executeBindings
        // calls.
        ensureBindingComponentIsNotNull(FontBindingAdapter.class);
        ((FrameLayout) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which applies the subtitle font.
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock, then applied outside it, so a change during
        // the pass leaves its bit for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is the only bit; it comes from invalidateAll or the initial all-ones value.
        if ((dirtyFlags & 0x1L) != 0) {
            this.mBindingComponent.getFontBindingAdapter().setIlFont(this.subtitleView, "museoSansRounded700");
        }
    }
    /**
     * Starts all-ones; invalidateAll in the constructor narrows it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
