/*
 * Gives typed references to the button and icon views of the next_question_btn layout, and static
 * factories that inflate or bind it. Every factory passes R.layout.next_question_btn to
 * ViewDataBinding. The overloads without a component use DataBindingUtil.getDefaultComponent().
 * The subclass supplies both views through the constructor, and they stay fixed in final fields.
 */
package com.telnezo.jp.assignments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.assignments.R;
import com.telnezo.jp.common_views.buttons.KeyActionButton;

public abstract class NextQuestionBtnBinding extends ViewDataBinding {
  @NonNull
  public final KeyActionButton button;

  @NonNull
  public final ImageView icon;

  /**
   * _localFieldCount is passed on unchanged; the subclass gives 0 because nothing is observed.
   */
  public NextQuestionBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KeyActionButton button, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.icon = icon;
  }

  @NonNull
  public static NextQuestionBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component is only carried along. This layout's subclass does not require one, so a null
    // default is accepted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NextQuestionBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root also supplies layout params for the top view when it is given.
    return ViewDataBinding.<NextQuestionBtnBinding>inflateInternal(inflater, R.layout.next_question_btn, root, attachToRoot, component);
  }

  @NonNull
  public static NextQuestionBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NextQuestionBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a tree with no parent; the caller must attach it.
    return ViewDataBinding.<NextQuestionBtnBinding>inflateInternal(inflater, R.layout.next_question_btn, null, false, component);
  }

  public static NextQuestionBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NextQuestionBtnBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a next_question_btn layout for the cast to hold.
    return (NextQuestionBtnBinding)bind(component, view, R.layout.next_question_btn);
  }
}
