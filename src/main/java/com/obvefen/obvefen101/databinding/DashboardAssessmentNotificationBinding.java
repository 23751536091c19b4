/*
 * Declares the assignments button, close button and quantity text of the dashboard assessment
 * notification layout, plus static factories for R.layout.dashboard_assessment_notification. The
 * inflate and bind overloads without a component pass DataBindingUtil's default component to the
 * overloads that take one, and those delegate to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The concrete subclass fills the fields through the protected constructor.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;

public abstract class DashboardAssessmentNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView assignmentsButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView quantityText;

  /**
   * The two TextView parameters are told apart only by position, with assignmentsButton first and
   * quantityText last, so the subclass must keep this order.
   */
  protected DashboardAssessmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView assignmentsButton,
      ImageView closeButton,
      TextView quantityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assignmentsButton = assignmentsButton;
    this.closeButton = closeButton;
    this.quantityText = quantityText;
  }

  @NonNull
  public static DashboardAssessmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to it or root only
    // lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static DashboardAssessmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DashboardAssessmentNotificationBinding>inflateInternal(inflater, R.layout.dashboard_assessment_notification, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardAssessmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardAssessmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<DashboardAssessmentNotificationBinding>inflateInternal(inflater, R.layout.dashboard_assessment_notification, null, false, component);
  }

  public static DashboardAssessmentNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardAssessmentNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from dashboard_assessment_notification for the cast to be valid.
    return (DashboardAssessmentNotificationBinding)bind(component, view, R.layout.dashboard_assessment_notification);
  }
}
