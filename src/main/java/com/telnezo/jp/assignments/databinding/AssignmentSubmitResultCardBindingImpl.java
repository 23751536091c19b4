/*
 * Concrete binding for the submit result card. It maps the layout's seven views into an array,
 * keeps the four views found by binding tag (card, content layout, title, message) as private
 * fields, and nests the planes frame binding as an included child. One dirty bit marks a full
 * rebind and another marks a change reported by the child. On a full rebind, executeBindings
 * applies two font keys through the component's font adapter, and on every pass it runs the
 * child's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner forward to the
 * child so the two bindings refresh together.
 */
package com.telnezo.jp.assignments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.assignments.BR;
import com.telnezo.jp.assignments.R;

public class AssignmentSubmitResultCardBindingImpl extends AssignmentSubmitResultCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 7 matches the count passed to mapBindings. The planes_frame include sits under the
        // view at slot 1 (the content layout), and its binding is stored at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        String[] includedLayouts = new String[] { "planes_frame" };
        int[] includedLayoutIndexes = new int[] { 4 };
        int[] includedLayoutIds = new int[] { R.layout.planes_frame};
        sIncludes.setIncludes(1, includedLayouts, includedLayoutIndexes, includedLayoutIds);
        // These views are matched by id rather than by binding tag: close goes to slot 5 and
        // submit to slot 6, and the constructor casts them back out of those slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 5);
        sViewsWithIds.put(R.id.submit, 6);
    }
    @NonNull
    private final androidx.cardview.widget.CardView card;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.TextView messageView;
    @NonNull
    private final android.widget.TextView titleView;

    // 0x1L: planes changed, 0x2L: full rebind
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the view tree once and returns the seven-slot array that the private
     * constructor reads by index.
     */
    public AssignmentSubmitResultCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AssignmentSubmitResultCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the planes child, which onFieldChange
        // receives as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (com.telnezo.jp.assignments.databinding.PlanesFrameBinding) bindings[4]
            , (com.telnezo.jp.common_views.buttons.KeyActionButton) bindings[6]
            );
        // Fails early if the binding component cannot supply the font adapter that executeBindings
        // calls.
        this.ensureBindingComponentIsNotNull(com.telnezo.jp.common_views.binders.font.FontBindingAdapter.class);
        this.card = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.card.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.messageView = (android.widget.TextView) bindings[3];
        this.messageView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        // Registers the child so its changes come back through onFieldChange.
        setContainedBinding(this.planes);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending planes bit.
                // executeBindingsOn(planes) runs on every pass anyway.
                mDirtyFlags = 0x2L;
        }
        planes.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending work for this binding.
        if (planes.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        planes.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlanes((com.telnezo.jp.assignments.databinding.PlanesFrameBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlanes(com.telnezo.jp.assignments.databinding.PlanesFrameBinding Planes, int fieldId) {
        // Only a whole-object change of the child sets bit 0x1. Any other field id returns false
        // and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a change that arrives during binding is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll the flags are 0x2, so both fonts are applied. If only the planes bit
        // 0x1 is set, 0x1 & 0x2 is 0 and the fonts are skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            mBindingComponent.getFontBindingAdapter().setIlFont(this.messageView, "helveticaLt");
            mBindingComponent.getFontBindingAdapter().setIlFont(this.titleView, "museoSansRounded700");
        }
        // Runs on every pass regardless of the flags, so the child's own pending bindings are
        // always applied.
        executeBindingsOn(planes);
    }
}
