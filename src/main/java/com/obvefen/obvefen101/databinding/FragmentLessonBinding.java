/*
 * Holds typed references into the lesson layout: a TextView, a LinearLayout, the lesson
 * RecyclerView, a ProgressBar and the nested binding of an included top panel. The constructor
 * assigns each reference exactly once. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_lesson. The shorter overloads supply the default component, or use a null
 * parent without attaching. bind wraps a view that was already inflated from this layout.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obvefen.obvefen101.R;

public abstract class FragmentLessonBinding extends ViewDataBinding {
  @NonNull
  public final TextView cannotLoadLesson;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView lessonList;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LessonTopPanelBinding topPanel;

  protected FragmentLessonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cannotLoadLesson,
      LinearLayout contentLayout,
      RecyclerView lessonList,
      ProgressBar progress,
      LessonTopPanelBinding topPanel) {
    // The component, root and local field count go to the superclass, and the five references are
    // stored here.
    super(_bindingComponent, _root, _localFieldCount);
    // The arguments are matched only by position. Swapping two of them of the same type would
    // still compile and bind the wrong view.
    this.cannotLoadLesson = cannotLoadLesson;
    this.contentLayout = contentLayout;
    this.lessonList = lessonList;
    this.progress = progress;
    this.topPanel = topPanel;
  }

  @NonNull
  public static FragmentLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLessonBinding>inflateInternal(inflater, R.layout.fragment_lesson, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the root is created unattached.
    return ViewDataBinding.<FragmentLessonBinding>inflateInternal(inflater, R.layout.fragment_lesson, null, false, component);
  }

  public static FragmentLessonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLessonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view holds fragment_lesson.
    return (FragmentLessonBinding)bind(component, view, R.layout.fragment_lesson);
  }
}
