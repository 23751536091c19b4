/*
 * Fills FragmentMyTeacherAboutTutorBinding from its layout and keeps four included bindings in
 * step with it: a dialog toolbar and three rating bars. Each child has its own dirty bit, 0x1 to
 * 0x8, set by the matching onChange handler when that child reports BR._all. Bit 0x10 marks a full
 * pass, which also invalidates every child. executeBindings clears all bits and then runs each
 * child's pending bindings in a fixed order, since this binding writes no values of its own.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnezo.jp.assignments.R;

public class FragmentMyTeacherAboutTutorBindingImpl extends FragmentMyTeacherAboutTutorBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 6 to 20, after the root ScrollView (0), the ConstraintLayout (1) and
     * the four includes (2 to 5).
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // The ConstraintLayout in slot 1 holds four includes: the toolbar goes to slot 2 and the
        // three rating bars to slots 3, 4 and 5; 21 matches the slot count given to mapBindings.
        sIncludes.setIncludes(1, new String[]{"mt_dialog_toolbar", "mt_rating_bar", "mt_rating_bar", "mt_rating_bar"}, new int[]{2, 3, 4, 5}, new int[]{R.layout.mt_dialog_toolbar, R.layout.mt_rating_bar, R.layout.mt_rating_bar, R.layout.mt_rating_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tutor_photo, 6);
        sViewsWithIds.put(R.id.time, 7);
        sViewsWithIds.put(R.id.fragment_my_teacher_about_tutor_slot8, 8);
        sViewsWithIds.put(R.id.status_text, 9);
        sViewsWithIds.put(R.id.fragment_my_teacher_about_tutor_slot10, 10);
        sViewsWithIds.put(R.id.fragment_my_teacher_about_tutor_slot11, 11);
        sViewsWithIds.put(R.id.tutor_name_pretty, 12);
        sViewsWithIds.put(R.id.label_friendliness, 13);
        sViewsWithIds.put(R.id.fragment_my_teacher_about_tutor_slot14, 14);
        sViewsWithIds.put(R.id.label_timeliness, 15);
        sViewsWithIds.put(R.id.fragment_my_teacher_about_tutor_slot16, 16);
        sViewsWithIds.put(R.id.title_rate_tutor, 17);
        sViewsWithIds.put(R.id.fragment_my_teacher_about_tutor_slot18, 18);
        sViewsWithIds.put(R.id.label_helpful, 19);
        sViewsWithIds.put(R.id.fragment_my_teacher_about_tutor_slot20, 20);
    }

    public FragmentMyTeacherAboutTutorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 21 slots laid out as sIncludes and sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentMyTeacherAboutTutorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's parameter order rather than slot order, e.g.
        // slot 5 comes before slots 3 and 4.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (com.obvefen.obvefen101.databinding.MtRatingBarBinding) bindings[5]
            , (com.obvefen.obvefen101.databinding.MtRatingBarBinding) bindings[3]
            , (com.obvefen.obvefen101.databinding.MtRatingBarBinding) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (com.obvefen.obvefen101.databinding.MtDialogToolbarBinding) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        // Each child gets this binding as its container, so a rebind any of them asks for goes
        // through this binding.
        setContainedBinding(this.ratingFriendliness);
        setContainedBinding(this.ratingTimeliness);
        setContainedBinding(this.ratingHelpful);
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        // Sets the full-pass bit so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 sits one bit above the four child bits; assigning it drops any pending
                // child bits, because a full pass invalidates all four children anyway.
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated before requestRebind, so their own bits are set when the pass
        // starts.
        includeToolbar.invalidateAll();
        ratingTimeliness.invalidateAll();
        ratingHelpful.invalidateAll();
        ratingFriendliness.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked in order outside the lock, and the first pending one returns true.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (ratingTimeliness.hasPendingBindings()) {
            return true;
        }
        if (ratingHelpful.hasPendingBindings()) {
            return true;
        }
        if (ratingFriendliness.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // All four children get the same owner as this binding.
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
        this.ratingTimeliness.setLifecycleOwner(lifecycleOwner);
        this.ratingHelpful.setLifecycleOwner(lifecycleOwner);
        this.ratingFriendliness.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids must match the flag mapping: 0 ratingFriendliness (0x1), 1 toolbar (0x2), 2
        // ratingTimeliness (0x4), 3 ratingHelpful (0x8).
        switch (localFieldId) {
            case 0 :
                // Only the case 3 handler receives the changed binding; the other handlers need
                // just the field id, since each sets a fixed bit.
                return onChangeRatingBarOne(fieldId);
            case 1 :
                return onChangeToolbar(fieldId);
            case 2 :
                return onChangeRatingBarThree(fieldId);
            case 3 :
                return onChangeRatingBarTwo((com.obvefen.obvefen101.databinding.MtRatingBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1; a specific property id other than BR._all returns false and leaves the flags
     * as they are.
     */
    public final boolean onChangeRatingBarOne(int fieldId) {
        // field id 0 stands for a change of any property
        if (fieldId == com.obvefen.obvefen101.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the other handlers, using bit 0x2.
     */
    public final boolean onChangeToolbar(int fieldId) {
        if (fieldId == com.obvefen.obvefen101.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, using bit 0x4.
     */
    public final boolean onChangeRatingBarThree(int fieldId) {
        if (fieldId == com.obvefen.obvefen101.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, using bit 0x8; the binding argument is not read.
     */
    private boolean onChangeRatingBarTwo(com.obvefen.obvefen101.databinding.MtRatingBarBinding RatingBarTwo, int fieldId) {
        if (fieldId == com.obvefen.obvefen101.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // All bits are cleared before the children run, so a change raised during a child's
            // pass sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // Children run in a fixed order: toolbar, then timeliness, helpful and friendliness
        // ratings.
        executeBindingsOn(includeToolbar);
        executeBindingsOn(ratingTimeliness);
        executeBindingsOn(ratingHelpful);
        executeBindingsOn(ratingFriendliness);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ratingFriendliness
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): ratingTimeliness
        flag 3 (0x8L): ratingHelpful
        flag 4 (0x10L): null
    flag mapping end*/
}
