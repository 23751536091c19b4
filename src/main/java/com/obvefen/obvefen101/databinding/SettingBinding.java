/*
 * Declares the settings screen's binding as 31 final view fields: text rows, switches, container
 * layouts, an image and plain separator views, each handed in by the constructor in one fixed
 * order. Static factories inflate R.layout.setting, attached to a parent or not, or bind a view
 * already inflated from it; those without a component argument use the library's default
 * component. A subclass supplies the views it found in the tree.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;

public abstract class SettingBinding extends ViewDataBinding {
  /**
   * Every field is final and assigned only in the constructor, so the set of views is fixed for
   * the binding's life.
   */
  @NonNull
  public final TextView appVersion;

  /**
   * Five fields are SwitchCompat rather than TextView, so a subclass must pass that exact type in
   * these positions.
   */
  @NonNull
  public final SwitchCompat assessmentsNotificationsSwitch;

  @NonNull
  public final TextView autoplay;

  @NonNull
  public final TextView changePassword;

  @NonNull
  public final TextView changelog;

  /**
   * chooseLanguage, storeLessonsInSdLayout, subscription and upgrade are LinearLayout containers,
   * not single text views.
   */
  @NonNull
  public final LinearLayout chooseLanguage;

  @NonNull
  public final TextView darkMode;

  @NonNull
  public final TextView emailSupport;

  @NonNull
  public final TextView helpCenter;

  @NonNull
  public final SwitchCompat keepScreenOnSwitch;

  @NonNull
  public final ImageView languageFlag;

  @NonNull
  public final SwitchCompat myTeacherNotificationsSwitch;

  @NonNull
  public final TextView privacyPolicy;

  /**
   * purchasesSeparator, storeLessonsInSdSeparator and whatsNewSeparator are typed only as View.
   */
  @NonNull
  public final View purchasesSeparator;

  @NonNull
  public final TextView requestAccountDeletion;

  @NonNull
  public final TextView restorePurchase;

  @NonNull
  public final SwitchCompat salesNotificationsSwitch;

  @NonNull
  public final TextView signOut;

  @NonNull
  public final LinearLayout storeLessonsInSdLayout;

  @NonNull
  public final View storeLessonsInSdSeparator;

  @NonNull
  public final SwitchCompat storeLessonsInSdSwitch;

  @NonNull
  public final LinearLayout subscription;

  @NonNull
  public final TextView subscriptionOrigin;

  @NonNull
  public final TextView subscriptionType;

  @NonNull
  public final TextView termsOfUse;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final LinearLayout upgrade;

  @NonNull
  public final TextView upgradeTitle;

  @NonNull
  public final TextView userLogin;

  @NonNull
  public final TextView whatsNew;

  @NonNull
  public final View whatsNewSeparator;

  /**
   * Parameters come in the same order as the fields, alphabetical by name, and subclasses must
   * pass views in exactly this order. Arguments of the same type can be swapped without any
   * compile error: passing appVersion and autoplay the wrong way round would compile, but each
   * row's text would go to the other's view.
   */
  protected SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appVersion,
      SwitchCompat assessmentsNotificationsSwitch,
      TextView autoplay,
      TextView changePassword,
      TextView changelog,
      LinearLayout chooseLanguage,
      TextView darkMode,
      TextView emailSupport,
      TextView helpCenter,
      SwitchCompat keepScreenOnSwitch,
      ImageView languageFlag,
      SwitchCompat myTeacherNotificationsSwitch,
      TextView privacyPolicy,
      View purchasesSeparator,
      TextView requestAccountDeletion,
      TextView restorePurchase,
      SwitchCompat salesNotificationsSwitch,
      TextView signOut,
      LinearLayout storeLessonsInSdLayout,
      View storeLessonsInSdSeparator,
      SwitchCompat storeLessonsInSdSwitch,
      LinearLayout subscription,
      TextView subscriptionOrigin,
      TextView subscriptionType,
      TextView termsOfUse,
      TextView textSize,
      LinearLayout upgrade,
      TextView upgradeTitle,
      TextView userLogin,
      TextView whatsNew,
      View whatsNewSeparator) {
    // The superclass gets the component, root and local field count first; the views are stored
    // after that.
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersion = appVersion;
    this.assessmentsNotificationsSwitch = assessmentsNotificationsSwitch;
    this.autoplay = autoplay;
    this.changePassword = changePassword;
    this.changelog = changelog;
    this.chooseLanguage = chooseLanguage;
    this.darkMode = darkMode;
    this.emailSupport = emailSupport;
    this.helpCenter = helpCenter;
    this.keepScreenOnSwitch = keepScreenOnSwitch;
    this.languageFlag = languageFlag;
    this.myTeacherNotificationsSwitch = myTeacherNotificationsSwitch;
    this.privacyPolicy = privacyPolicy;
    this.purchasesSeparator = purchasesSeparator;
    this.requestAccountDeletion = requestAccountDeletion;
    this.restorePurchase = restorePurchase;
    this.salesNotificationsSwitch = salesNotificationsSwitch;
    this.signOut = signOut;
    this.storeLessonsInSdLayout = storeLessonsInSdLayout;
    this.storeLessonsInSdSeparator = storeLessonsInSdSeparator;
    this.storeLessonsInSdSwitch = storeLessonsInSdSwitch;
    this.subscription = subscription;
    this.subscriptionOrigin = subscriptionOrigin;
    this.subscriptionType = subscriptionType;
    this.termsOfUse = termsOfUse;
    this.textSize = textSize;
    this.upgrade = upgrade;
    this.upgradeTitle = upgradeTitle;
    this.userLogin = userLogin;
    this.whatsNew = whatsNew;
    this.whatsNewSeparator = whatsNewSeparator;
  }

  /**
   * Uses the default component. attachToRoot true adds the result under root; false only borrows
   * root's layout params.
   */
  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingBinding>inflateInternal(inflater, R.layout.setting, root, attachToRoot, component);
  }

  /**
   * No parent: the tree is inflated detached, with attachToRoot false.
   */
  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SettingBinding>inflateInternal(inflater, R.layout.setting, null, false, component);
  }

  /**
   * For a view already inflated from R.layout.setting.
   */
  public static SettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The library bind returns the general type, so the result is cast to SettingBinding.
    return (SettingBinding)bind(component, view, R.layout.setting);
  }
}
