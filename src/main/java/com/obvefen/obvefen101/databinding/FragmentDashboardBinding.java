/*
 * Gives typed access to the views of the fragment_dashboard layout, including four custom view
 * classes and three FrameLayout containers, through public final fields. Static factories inflate
 * the layout or attach to an existing root, each ending in a ViewDataBinding call keyed by
 * R.layout.fragment_dashboard, and the subclass that call builds assigns every field once through
 * the protected constructor, so callers reach each view without an id lookup.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;
import com.telnezo.jp.presentation.screens.dashboard.view.AccountOnHoldBar;
import com.telnezo.jp.presentation.screens.dashboard.view.DashboardAssessmentNotificationView;
import com.telnezo.jp.presentation.screens.dashboard.view.UpgradeBar;
import com.telnezo.jp.presentation.screens.dashboard.view.VerifyEmailBar;

public abstract class FragmentDashboardBinding extends ViewDataBinding {
  /**
   * Like the other custom view fields, the type must match the class the layout declares, since
   * the subclass casts to it when building the binding.
   */
  @NonNull
  public final AccountOnHoldBar accountHoldBar;

  @NonNull
  public final DashboardAssessmentNotificationView assessmentNotification;

  @NonNull
  public final LinearLayout dashboardContent;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final TextView offlineBanner;

  /**
   * One of three FrameLayout fields; they share a type, so only argument order in the constructor
   * keeps them from being swapped.
   */
  @NonNull
  public final FrameLayout pathwaysContainer;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final UpgradeBar upgradeBar;

  @NonNull
  public final VerifyEmailBar verifyEmailBar;

  @NonNull
  public final FrameLayout wordBankContainer;

  @NonNull
  public final FrameLayout wordOfTheDayContainer;

  /**
   * Parameter order must match the order the subclass passes bindings[1] to bindings[11]; for the
   * three FrameLayouts a mix-up compiles and runs but points fields at the wrong containers.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AccountOnHoldBar accountHoldBar,
      DashboardAssessmentNotificationView assessmentNotification,
      LinearLayout dashboardContent,
      ImageView moreButton,
      TextView offlineBanner,
      FrameLayout pathwaysContainer,
      RelativeLayout topBar,
      UpgradeBar upgradeBar,
      VerifyEmailBar verifyEmailBar,
      FrameLayout wordBankContainer,
      FrameLayout wordOfTheDayContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountHoldBar = accountHoldBar;
    this.assessmentNotification = assessmentNotification;
    this.dashboardContent = dashboardContent;
    this.moreButton = moreButton;
    this.offlineBanner = offlineBanner;
    this.pathwaysContainer = pathwaysContainer;
    this.topBar = topBar;
    this.upgradeBar = upgradeBar;
    this.verifyEmailBar = verifyEmailBar;
    this.wordBankContainer = wordBankContainer;
    this.wordOfTheDayContainer = wordOfTheDayContainer;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Standard LayoutInflater handling: attachToRoot true adds the view to root, false uses a
    // non-null root only for layout params.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the returned root is detached and must be added by the caller.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  public static FragmentDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_dashboard layout for the cast to succeed.
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}
