/*
 * Holds typed references to four views of R.layout.question_card. One of them is a ComposeView,
 * which lets Compose UI content sit inside this otherwise View-based card. The static inflate
 * overloads build the tree from the layout, and bind wraps one already inflated. Each variant
 * without a component argument fetches DataBindingUtil.getDefaultComponent() and forwards, so
 * every path ends in a ViewDataBinding base call with R.layout.question_card.
 */
package com.telnezo.jp.assignments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.assignments.R;

/**
 * Typed handles to the views of R.layout.question_card.
 */
public abstract class QuestionCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView questionType;

  @NonNull
  public final TextView description;

  /**
   * Nothing in this class sets its content, so it shows nothing until whoever owns the binding
   * gives it Compose content.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * Parameter order must match the order in which the subclass passes the views. All four fields
   * are final and set only here.
   */
  protected QuestionCardBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linear, TextView questionType, TextView description, ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linear = linear;
    this.questionType = questionType;
    this.description = description;
    this.composeView = composeView;
  }

  @NonNull
  public static QuestionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuestionCardBinding>inflateInternal(inflater, R.layout.question_card, root, attachToRoot, component);
  }

  @NonNull
  public static QuestionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<QuestionCardBinding>inflateInternal(inflater, R.layout.question_card, null, false, component);
  }

  public static QuestionCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (QuestionCardBinding)bind(component, view, R.layout.question_card);
  }
}
