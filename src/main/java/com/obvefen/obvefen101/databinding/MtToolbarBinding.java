/*
 * Gives typed access to seven views of the mt_toolbar layout and offers inflate and bind entry
 * points. Each inflate overload resolves to inflateInternal with R.layout.mt_toolbar, and each
 * bind overload resolves to the base bind with that id. The forms without a component use the
 * default component. The protected constructor assigns every final field.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;

public abstract class MtToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView notificationsButton;

  @NonNull
  public final TextView notificationsCounter;

  /**
   * helpButton is declared after the notification fields but comes second in the constructor.
   * Field order has no effect, but parameter order does.
   */
  @NonNull
  public final ImageView helpButton;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView tutorImage;

  /**
   * Four ImageView parameters share a type, so passing backButton, helpButton, notificationsButton
   * and tutorImage out of order would compile yet swap views.
   */
  protected MtToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton,
      ImageView helpButton,
      ImageView notificationsButton,
      TextView notificationsCounter,
      RelativeLayout toolbarLayout,
      TextView toolbarTitle,
      ImageView tutorImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.helpButton = helpButton;
    this.notificationsButton = notificationsButton;
    this.notificationsCounter = notificationsCounter;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.tutorImage = tutorImage;
  }

  @NonNull
  public static MtToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static MtToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only provides
    // layout parameters.
    return ViewDataBinding.<MtToolbarBinding>inflateInternal(inflater, R.layout.mt_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static MtToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MtToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with no parent and no attachment leaves the top element's layout parameters
    // unresolved.
    return ViewDataBinding.<MtToolbarBinding>inflateInternal(inflater, R.layout.mt_toolbar, null, false, component);
  }

  public static MtToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MtToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create, and the result is cast to this
    // type.
    return (MtToolbarBinding)bind(component, view, R.layout.mt_toolbar);
  }
}
