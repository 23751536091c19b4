/*
 * Declares typed references for the submit result card layout: a close image, a nested binding for
 * the included planes frame, and a submit button. All static inflate and bind overloads resolve
 * the same layout id through ViewDataBinding. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones. A concrete subclass resolves the
 * views and does the binding work.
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

public abstract class AssignmentSubmitResultCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final PlanesFrameBinding planes;

  @NonNull
  public final KeyActionButton submit;

  /**
   * _localFieldCount tells the superclass how many observed slots to track. The three view fields
   * are assigned once here and are final.
   */
  public AssignmentSubmitResultCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, PlanesFrameBinding planes, KeyActionButton submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.planes = planes;
    this.submit = submit;
  }

  @Deprecated
  @NonNull
  public static AssignmentSubmitResultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AssignmentSubmitResultCardBinding>inflateInternal(inflater, R.layout.assignment_submit_result_card, root, attachToRoot, component);
  }

  @NonNull
  public static AssignmentSubmitResultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the default component makes this overload behave like the deprecated one called
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssignmentSubmitResultCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AssignmentSubmitResultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a hierarchy itself.
    return ViewDataBinding.<AssignmentSubmitResultCardBinding>inflateInternal(inflater, R.layout.assignment_submit_result_card, null, false, component);
  }

  public static AssignmentSubmitResultCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AssignmentSubmitResultCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the superclass builds, so the cast holds only for
    // a view inflated from assignment_submit_result_card.
    return (AssignmentSubmitResultCardBinding)bind(component, view, R.layout.assignment_submit_result_card);
  }
}
