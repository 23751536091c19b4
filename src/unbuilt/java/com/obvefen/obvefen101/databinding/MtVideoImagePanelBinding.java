package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding the image container and label. The superclass receives 0 local fields, so no
 * observable changes reach it.
 */
public abstract class MtVideoImagePanelBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout imageContainer;

    @NonNull
    public final TextView label;

    public MtVideoImagePanelBinding(Object _bindingComponent, View _root,
        ConstraintLayout imageContainer, TextView label) {
        super(_bindingComponent, _root, 0);
        this.imageContainer = imageContainer;
        this.label = label;
    }
}
