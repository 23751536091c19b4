package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CategoryLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CategoryTopBarBinding topBar;

    protected CategoryLayoutBinding(Object obj, View view, LinearLayout linearLayout, CategoryTopBarBinding categoryTopBarBinding) {
        // 1 observed local field: topBar is field 0, matching onFieldChange in the implementation.
        super(obj, view, 1);
        this.rootLayout = linearLayout;
        this.topBar = categoryTopBarBinding;
    }
}
