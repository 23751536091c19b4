/*
 * Concrete binding for fragment_browse_old that owns no variables. It forwards invalidation,
 * pending checks, execution and the lifecycle owner to its two included bindings, the lessons top
 * bar first and the lesson list tabs second. mDirtyFlags holds three bits: 1 when the tabs report
 * a whole-object change, 2 when the top bar does, and 4 from invalidateAll. executeBindings clears
 * all three under the instance lock before running both children.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.telnezo.jp.R;

public class FragmentBrowseOldBindingImpl extends FragmentBrowseOldBinding {
    @Nullable
    private static final IncludedLayouts includes = new IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        // The root includes lessons_top_bar at index 1 and lesson_list_tabs at index 2; the name,
        // index and layout arrays must stay aligned position by position.
        includes.setIncludes(0, new String[]{"lessons_top_bar", "lesson_list_tabs"}, new int[]{1, 2}, new int[]{R.layout.lessons_top_bar, R.layout.lesson_list_tabs});
        viewIds.put(R.id.progress, 3);
        viewIds.put(R.id.category_layout_slot3, 4);
        viewIds.put(R.id.linearLayout, 5);
    }

    public FragmentBrowseOldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: 0 the root, 1 the top bar, 2 the tabs, and 3 to 5 the ids
        // in viewIds, such as R.id.progress at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private FragmentBrowseOldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // objects[2] goes to the tabs parameter and objects[1] to the top bar because the base
        // constructor lists the tabs first. Swapping them would throw ClassCastException, since
        // the two binding types differ.
        super(bindingComponent, root, (LinearLayout) objects[0], (LessonListTabsBinding) objects[2], (LessonsTopBarBinding) objects[1]);
        this.rootLayout.setTag(null);
        setContainedBinding(this.lessonListTabs);
        setContainedBinding(this.lessonsTopBar);
        setRootTag(root);
        // Marks this binding and both children dirty so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the bit above the children's change bits 1 and 2.
            this.mDirtyFlags = 4;
        }
        this.lessonsTopBar.invalidateAll();
        this.lessonListTabs.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Each child is asked in turn, and the first one still dirty ends the check.
        if (this.lessonsTopBar.hasPendingBindings()) {
            return true;
        }
        if (this.lessonListTabs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the tabs binding and field 1 the top bar, so a change sets bit 1 or bit 2
        // respectively.
        switch (localFieldId) {
            case 0:
                return onChangeLessonListTabs((LessonListTabsBinding) object, fieldId);
            case 1:
                return onChangeLessonsTopBar((LessonsTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLessonListTabs(LessonListTabsBinding LessonListTabsBinding, int fieldId) {
        // Only a whole-object change counts; any single-field change returns false.
        if (fieldId != com.obvefen.obvefen101.BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLessonsTopBar(LessonsTopBarBinding LessonsTopBarBinding, int fieldId) {
        if (fieldId != com.obvefen.obvefen101.BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Cleared first, so a change during the children's execution sets fresh flags and
            // triggers another pass.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.lessonsTopBar);
        executeBindingsOn(this.lessonListTabs);
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both included bindings receive the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.lessonsTopBar.setLifecycleOwner(lifecycleOwner);
        this.lessonListTabs.setLifecycleOwner(lifecycleOwner);
    }
}
