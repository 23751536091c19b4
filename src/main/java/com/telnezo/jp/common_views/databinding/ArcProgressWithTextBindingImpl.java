/*
 * Concrete binding for arc_progress_with_text. It finds the child views, clears their binding tags
 * and applies fonts to the three text views. The public constructor calls mapBindings, which fills
 * a five-slot array: tagged views go to slots 0 to 3, and the progress bar is found by id into
 * slot 4. The private constructor casts those slots into the superclass fields. invalidateAll sets
 * dirty bit 0x1 and requests a rebind. executeBindings later reads and clears the flags under the
 * object lock, then sets fonts through the component's FontBindingAdapter. There are no binding
 * variables or observed fields.
 */
package com.telnezo.jp.common_views.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.common_views.R;
import com.telnezo.jp.common_views.binders.font.FontBindingAdapter;
import com.telnezo.jp.common_views.progress.arc_progress.AnimatedArcProgressBar;

public class ArcProgressWithTextBindingImpl extends ArcProgressWithTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The progress bar has an id but no binding tag, so it is looked up by id into slot 4. The
        // 5 slots are the root (0), progress (1), maxProgress (2), percent (3) and the bar (4).
        sViewsWithIds.put(R.id.arc_progress_bar, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ArcProgressWithTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 5 must match the indices used in the private constructor's casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ArcProgressWithTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.telnezo.jp.common_views.progress.arc_progress.AnimatedArcProgressBar) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        // Fails early if the component cannot supply a FontBindingAdapter, which executeBindings
        // needs.
        this.ensureBindingComponentIsNotNull(FontBindingAdapter.class);
        // Clearing the tags once they are mapped stops a later bind from reading these views as
        // binding targets again.
        this.maxProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.percent.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the fonts are applied on the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag executeBindings tests, and it stands for the font bindings.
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
        boolean variableSet = true;
            // No variables exist, so every id is reported as set and nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and clearing them inside the lock means an invalidation made during
            // binding stays pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                    // The font names are plain strings handed to the adapter's setIlFont.
                    mBindingComponent.getFontBindingAdapter().setIlFont(this.maxProgress, "helveticaLtBold");
                    mBindingComponent.getFontBindingAdapter().setIlFont(this.percent, "helveticaLtBold");
                    mBindingComponent.getFontBindingAdapter().setIlFont(this.progress, "museoSansRounded700");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
