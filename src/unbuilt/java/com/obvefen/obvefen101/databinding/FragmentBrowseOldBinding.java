package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBrowseOldBinding extends ViewDataBinding {
    @NonNull
    public final LessonListTabsBinding lessonListTabs;
    @NonNull
    public final LessonsTopBarBinding lessonsTopBar;
    @NonNull
    public final LinearLayout rootLayout;

    protected FragmentBrowseOldBinding(Object obj, View view, LinearLayout linearLayout, LessonListTabsBinding lessonListTabsBinding, LessonsTopBarBinding lessonsTopBarBinding) {
        // 2 observed local fields: 0 is lessonListTabs and 1 is lessonsTopBar, as onFieldChange in
        // the implementation expects.
        super(obj, view, 2);
        this.rootLayout = linearLayout;
        this.lessonListTabs = lessonListTabsBinding;
        this.lessonsTopBar = lessonsTopBarBinding;
    }
}
