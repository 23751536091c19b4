/*
 * Concrete binding for fragment_testing: it finds its views once and applies one font setting on
 * each full rebind. mapBindings fills a 13-slot array. Slots 2 to 12 come from the id table, and
 * slots 0 and 1 are the root layout and title, found by their tags. The constructor passes the
 * slots to the parent, clears those tags and calls invalidateAll, which sets dirty bit 0 and
 * schedules executeBindings. That pass takes and clears the flags under the object's lock; if bit
 * 0 was set, the component's FontBindingAdapter sets the font on title.
 */
package com.telnezo.jp.assignments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.assignments.R;
import com.telnezo.jp.common_views.binders.font.FontBindingAdapter;

public class FragmentTestingBindingImpl extends FragmentTestingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot index that the private constructor reads back. Changing one here
        // without changing the matching cast there gives a view the wrong type or the wrong field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.stepper, 3);
        sViewsWithIds.put(R.id.result_stepper, 4);
        sViewsWithIds.put(R.id.scrollView2, 5);
        sViewsWithIds.put(R.id.pager, 6);
        sViewsWithIds.put(R.id.navigationButtonLayout, 7);
        sViewsWithIds.put(R.id.left, 8);
        sViewsWithIds.put(R.id.left_dissabled, 9);
        sViewsWithIds.put(R.id.right, 10);
        sViewsWithIds.put(R.id.right_dissabled, 11);
        sViewsWithIds.put(R.id.nextBtn, 12);
    }

    public FragmentTestingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length, which is one more than the highest slot index, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTestingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.telnezo.jp.assignments.views.NextQuestionButton) bindings[12]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (com.telnezo.jp.assignments.views.AssignmentResultsStepper) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[5]
            , (com.telnezo.jp.assignments.views.AssignmentStepper) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Throws if the component cannot supply a FontBindingAdapter, so a missing component fails
        // here rather than later in executeBindings.
        ensureBindingComponentIsNotNull(FontBindingAdapter.class);
        // These tags held the markers that mapBindings used to find slots 0 and 1. Clearing them
        // leaves the views without a tag.
        this.testingMainLayout.setTag(null);
        this.title.setTag(null);
        // Stores this binding on root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used. The initializer starts the field at all bits set, so
                // hasPendingBindings already returns true before this runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, because the layout declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under the lock keeps a concurrent invalidateAll from being
            // lost. That call sets bit 0 again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only after invalidateAll, which happens once at construction unless the binding
            // is invalidated again.
            this.mBindingComponent.getFontBindingAdapter().setIlFont(this.title, "helveticaLtBold");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
