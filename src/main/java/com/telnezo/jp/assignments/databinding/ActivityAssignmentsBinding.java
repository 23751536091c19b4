/*
 * Wraps the inflated activity_assignments layout, whose root is a FrameLayout, and returns it from
 * getRoot so an activity can use it as its content view. Both inflate overloads end in bind, and
 * bind can also be called on a view that already exists.
 */
package com.telnezo.jp.assignments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnezo.jp.assignments.R;

public final class ActivityAssignmentsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ActivityAssignmentsBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAssignmentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAssignmentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so attaching happens only once, through the
        // addView below, and only when attachToParent is true. Parent is still passed so the
        // root's layout params are resolved against it.
        View root = inflater.inflate(R.layout.activity_assignments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAssignmentsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the root to be a FrameLayout; any other view type throws
        // ClassCastException.
        return new ActivityAssignmentsBinding((FrameLayout) rootView);
    }
}
