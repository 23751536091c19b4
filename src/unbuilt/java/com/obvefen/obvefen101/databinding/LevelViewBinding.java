package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * An icon and a label inside one LinearLayout. LOCAL_FIELD_COUNT of 0 matches the 0 passed to the
 * superclass, so no observable fields are tracked.
 */
public abstract class LevelViewBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public LevelViewBinding(Object _bindingComponent, View _root
        , LinearLayout layout
        , ImageView icon
        , TextView label
    ) {
        super(_bindingComponent, _root, 0);
        this.layout = layout;
        this.icon = icon;
        this.label = label;
    }
}
