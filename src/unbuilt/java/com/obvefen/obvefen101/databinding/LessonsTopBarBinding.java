package com.obvefen.obvefen101.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the single view of the top bar layout; the 0 passed up means no observable fields are
 * tracked.
 */
public abstract class LessonsTopBarBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layout;

    public LessonsTopBarBinding(Object _bindingComponent, View _root
        , ConstraintLayout layout
    ) {
        super(_bindingComponent, _root, 0);
        this.layout = layout;
    }
}
