/*
 * Concrete binding for the lessons top bar. Construction maps the view tree into four slots and
 * keeps only the root ConstraintLayout. It then schedules one rebind that does nothing but clear
 * the dirty flag, because no variables or bound expressions are declared.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class LessonsTopBarBindingImpl extends LessonsTopBarBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are filled by id during mapping, but this class stores none of them.
        sViewsWithIds.put(com.obvefen.obvefen101.R.id.btnClose, 1);
        sViewsWithIds.put(com.obvefen.obvefen101.R.id.lessonTopTabBar, 2);
        sViewsWithIds.put(com.obvefen.obvefen101.R.id.completedLessonPager, 3);
    }
    /**
     * Left at the default zero; invalidateAll at the end of construction sets it to 1 before any
     * rebind runs.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    public LessonsTopBarBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {

        // Four slots: the root at index 0 and the three id-mapped views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));

    }

    private LessonsTopBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Delegates to the public three-argument constructor, so the base class receives the root
        // view as its layout field.
        this(bindingComponent, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);

        ((View) bindings[0]).setTag(null);

        // Stores this binding on the root so DataBindingUtil.getBinding on that view finds it.
        setRootTag(root);

        // Sets the dirty flag and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();

    }

    public LessonsTopBarBindingImpl(Object bindingComponent, View root, ConstraintLayout layout) {
        super(bindingComponent, root, layout);
    }
}
