package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Base binding for the lesson slider layout. It exposes the five views the fragment reaches
 * directly.
 */
public abstract class FragmentLessonSliderBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ProgressBar progress;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentLessonSliderBinding(Object _bindingComponent, View _root,
      ImageView image, TextView text, ConstraintLayout container, ViewPager2 pager,
      ProgressBar progress) {
    // 0 local observable fields, so the implementation's onFieldChange has nothing to report and
    // always returns false.
    super(_bindingComponent, _root, 0);
    this.image = image;
    this.text = text;
    this.container = container;
    this.pager = pager;
    this.progress = progress;
  }
}
