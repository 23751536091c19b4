/*
 * Declares the typed view fields of the fragment_lesson_slider layout and the static factories
 * that inflate or bind that layout. Every inflate and bind overload without a component argument
 * passes DataBindingUtil's default component to its sibling, and those siblings call into
 * ViewDataBinding with the layout id. The fields are set once in the constructor from views that a
 * generated subclass has already found.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentLessonSliderBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  /**
   * Holds the constructor's container argument, so this field is the ConstraintLayout passed in
   * that position.
   */
  @NonNull
  public final ConstraintLayout lessonTopPanel;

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
    // 0 local fields: this binding observes no included binding or observable value.
    super(_bindingComponent, _root, 0);
    this.image = image;
    this.text = text;
    this.lessonTopPanel = container;
    this.pager = pager;
    this.progress = progress;
  }

    @androidx.annotation.NonNull
    public static FragmentLessonSliderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new view tree is added to root or root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentLessonSliderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; the component is handed on
        // for binding adapters.
        return ViewDataBinding.<FragmentLessonSliderBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.fragment_lesson_slider, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentLessonSliderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentLessonSliderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Passes a null parent and false, so the returned root is never attached and gets no
        // parent layout parameters.
        return ViewDataBinding.<FragmentLessonSliderBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.fragment_lesson_slider, null, false, component);
    }

    public static FragmentLessonSliderBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLessonSliderBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The view is expected to be the root of fragment_lesson_slider; the result is cast to
        // this type.
        return (FragmentLessonSliderBinding)bind(component, view, com.obvefen.obvefen101.R.layout.fragment_lesson_slider);
    }
}
