/*
 * Declares typed references for the assignment intro screen: text views for title, description,
 * question count and info; attachments and hand-graded description lists; a header, progress bar,
 * scroll view, close image and take button. The guideline is the only nullable field, and the
 * implementation in this document always passes null for it. All static inflate and bind overloads
 * resolve fragment_assignment_intro through ViewDataBinding. The overloads without a component use
 * DataBindingUtil's default one.
 */
package com.telnezo.jp.assignments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.assignments.R;
import com.telnezo.jp.common_views.buttons.KeyActionButton;

public abstract class FragmentAssignmentIntroBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout attachments;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView countOfQuestions;

  @NonNull
  public final TextView description;

  /**
   * Set to null by the implementation below, so check it before use.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final LinearLayout handGradedDescription;

  @NonNull
  public final View header;

  @NonNull
  public final TextView info;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final KeyActionButton takeBtn;

  @NonNull
  public final TextView title;

  /**
   * The implementing subclass passes views already resolved, in the order of these parameters.
   * Swapping two arguments of the same type would assign the wrong view to a field without any
   * error.
   */
  public FragmentAssignmentIntroBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout attachments, ImageView close, ConstraintLayout content,
      TextView countOfQuestions, TextView description, Guideline guideline,
      LinearLayout handGradedDescription, View header, TextView info, ProgressBar progress,
      ScrollView scrollView, KeyActionButton takeBtn, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachments = attachments;
    this.close = close;
    this.content = content;
    this.countOfQuestions = countOfQuestions;
    this.description = description;
    this.guideline = guideline;
    this.handGradedDescription = handGradedDescription;
    this.header = header;
    this.info = info;
    this.progress = progress;
    this.scrollView = scrollView;
    this.takeBtn = takeBtn;
    this.title = title;
  }

  @Deprecated
  @NonNull
  public static FragmentAssignmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, its layout params are generated for the inflated root even if
    // attachToRoot is false.
    return ViewDataBinding.<FragmentAssignmentIntroBinding>inflateInternal(inflater, R.layout.fragment_assignment_intro, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAssignmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAssignmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAssignmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root has no layout params from a parent until the caller
    // attaches it.
    return ViewDataBinding.<FragmentAssignmentIntroBinding>inflateInternal(inflater, R.layout.fragment_assignment_intro, null, false, component);
  }

  public static FragmentAssignmentIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAssignmentIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from fragment_assignment_intro, because the layout id chooses
    // the binding class that is then cast to this type.
    return (FragmentAssignmentIntroBinding)bind(component, view, R.layout.fragment_assignment_intro);
  }
}
