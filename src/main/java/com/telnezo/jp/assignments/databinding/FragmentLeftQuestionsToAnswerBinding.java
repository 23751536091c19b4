/*
 * Exposes the two buttons of the fragment_left_questions_to_answer layout and creates bindings for
 * it. The overloads without a component fetch DataBindingUtil's default component. They then
 * forward to the ones that pass this layout's id to inflateInternal, or to bind for a view that
 * already exists. The library's subclass hands the buttons to the protected constructor, which
 * stores them in final fields.
 */
package com.telnezo.jp.assignments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.assignments.R;

/**
 * Typed handles to the views of R.layout.fragment_left_questions_to_answer.
 */
public abstract class FragmentLeftQuestionsToAnswerBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonBackToLesson;

  @NonNull
  public final Button buttonViewUnanswered;

  protected FragmentLeftQuestionsToAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonBackToLesson, Button buttonViewUnanswered) {
    // The local field count is the number of observable fields tracked, and the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBackToLesson = buttonBackToLesson;
    this.buttonViewUnanswered = buttonViewUnanswered;
  }

  @NonNull
  public static FragmentLeftQuestionsToAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeftQuestionsToAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false provides layout parameters, but the view is not
    // added to that parent.
    return ViewDataBinding.<FragmentLeftQuestionsToAnswerBinding>inflateInternal(inflater, R.layout.fragment_left_questions_to_answer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeftQuestionsToAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeftQuestionsToAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view is detached and has no
    // parent layout parameters.
    return ViewDataBinding.<FragmentLeftQuestionsToAnswerBinding>inflateInternal(inflater, R.layout.fragment_left_questions_to_answer, null, false, component);
  }

  public static FragmentLeftQuestionsToAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeftQuestionsToAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on an already inflated view and casts it to this
    // type.
    return (FragmentLeftQuestionsToAnswerBinding)bind(component, view, R.layout.fragment_left_questions_to_answer);
  }
}
