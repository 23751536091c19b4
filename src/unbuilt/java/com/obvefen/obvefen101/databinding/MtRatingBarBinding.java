package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Wraps a single LinearLayout container and has no observable fields.
 */
public abstract class MtRatingBarBinding extends ViewDataBinding {
  public final LinearLayout ratingContainer;

  public MtRatingBarBinding(Object _bindingComponent, View _root,
      LinearLayout ratingContainer) {
    // The 0 is the observable field count. No field changes are ever tracked.
    super(_bindingComponent, _root, 0);
    this.ratingContainer = ratingContainer;
  }
}
