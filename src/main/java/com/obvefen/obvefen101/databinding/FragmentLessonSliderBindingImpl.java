/*
 * Fills FragmentLessonSliderBinding from an inflated fragment_lesson_slider tree by mapping view
 * ids to slots and casting each slot to its field type. The layout has no expressions, includes or
 * observed fields, so the single dirty bit only records that a pass is pending and executeBindings
 * simply clears it.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnezo.jp.R;

public class FragmentLessonSliderBindingImpl extends FragmentLessonSliderBinding  {

    /**
     * Maps view ids to slots 1 to 7; slot 0 is the root FrameLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.fragment_lesson_slider_slot2, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.image_0bf, 4);
        sViewsWithIds.put(R.id.text, 5);
        sViewsWithIds.put(R.id.fragment_lesson_slider_slot6, 6);
        sViewsWithIds.put(R.id.pager, 7);
    }

    public FragmentLessonSliderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus seven id-mapped views; null for includes because none exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentLessonSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in constructor order, not slot order: container comes from slot 3 and
        // pager from slot 7.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (android.widget.ProgressBar) bindings[1]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, meaning a full pass is pending.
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
        // With nothing observed, no change is ever reported.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
