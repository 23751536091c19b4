/*
 * Binds the assignment intro layout for large portrait screens, with the same 13-slot view map as
 * the landscape binding. The constructor casts each slot into the shared base fields; only
 * subtitle is held here. There are no variables or observed fields. The one dirty bit drives a
 * single pass that sets five fonts through the FontBindingAdapter. A later invalidateAll is the
 * only way to repeat that pass.
 */
package com.telnezo.jp.assignments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.assignments.R;

public class FragmentAssignmentIntroBindingLargePortImpl extends FragmentAssignmentIntroBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids of untagged views and their slot indices 6 to 12; changing an index means changing
        // the matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.attachments, 9);
        sViewsWithIds.put(R.id.handGradedDescription, 10);
        sViewsWithIds.put(R.id.close, 11);
        sViewsWithIds.put(R.id.take_btn, 12);
    }
    @NonNull
    private final android.widget.TextView subtitle;

    /**
     * All bits set at first (-1L), so pending bindings are reported from the moment the object
     * exists.
     */
    private long mDirtyFlags = -1L;
    public FragmentAssignmentIntroBindingLargePortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAssignmentIntroBindingLargePortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) null
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ScrollView) bindings[6]
            , (com.telnezo.jp.common_views.buttons.KeyActionButton) bindings[12]
            , (android.widget.TextView) bindings[1]
            );
        // Checks for the font adapter up front, so a missing binding component fails here rather
        // than in executeBindings.
        this.ensureBindingComponentIsNotNull(com.telnezo.jp.common_views.binders.font.FontBindingAdapter.class);
        // Drops the tags mapBindings used to locate these views.
        this.content.setTag(null);
        this.countOfQuestions.setTag(null);
        this.description.setTag(null);
        this.info.setTag(null);
        this.subtitle = (android.widget.TextView) bindings[3];
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, which makes executeBindings apply the
        // fonts the first time.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Every id is reported as set, though no variable is kept.
        boolean variableSet = true;
          return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step, so a concurrent invalidateAll is not
        // overwritten.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            mBindingComponent.getFontBindingAdapter().setIlFont(this.countOfQuestions, "helveticaLtBold");
            mBindingComponent.getFontBindingAdapter().setIlFont(this.description, "helveticaLt");
            mBindingComponent.getFontBindingAdapter().setIlFont(this.info, "helveticaLtBold");
            mBindingComponent.getFontBindingAdapter().setIlFont(this.subtitle, "museoSansRounded700");
            mBindingComponent.getFontBindingAdapter().setIlFont(this.title, "museoSansRounded700");
        }
    }
}
