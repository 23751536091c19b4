/*
 * Declares typed view handles for the pre_login_activity layout and the static ways to obtain
 * them. Each public final field holds a view that has an id in the layout, and the concrete
 * subclass sets it once through the constructor. The inflate overloads create fresh views from
 * R.layout.pre_login_activity through ViewDataBinding.inflateInternal, while bind attaches to a
 * view tree that already exists. The shorter overloads fall back to DataBindingUtil's default
 * component.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;
import com.telnezo.jp.presentation.views.slider.AppSlider;

public abstract class PreLoginActivityBinding extends ViewDataBinding {
  /**
   * Every field is declared non-null; the subclass fills each one by casting a slot from the array
   * mapBindings returns.
   */
  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final LinearLayout changeLanguageButton;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final Button joinNowButton;

  /**
   * joinNowButton and joinnowButton are separate fields, filled from two different ids,
   * R.id.joinNowButton and R.id.joinnowButton.
   */
  @NonNull
  public final Button joinnowButton;

  @NonNull
  public final LinearLayout languageButton;

  @NonNull
  public final RelativeLayout loginBackground;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextView signText;

  @NonNull
  public final AppSlider slider;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and the subclass
   * passes 0 because this layout observes none.
   */
  protected PreLoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backgroundLayout,
      LinearLayout changeLanguageButton,
      ImageView flagImage,
      Button joinNowButton,
      Button joinnowButton,
      LinearLayout languageButton,
      RelativeLayout loginBackground,
      Button loginButton,
      TextView loginText,
      ImageView logoImage,
      Button signInButton,
      TextView signText,
      AppSlider slider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLayout = backgroundLayout;
    this.changeLanguageButton = changeLanguageButton;
    this.flagImage = flagImage;
    this.joinNowButton = joinNowButton;
    this.joinnowButton = joinnowButton;
    this.languageButton = languageButton;
    this.loginBackground = loginBackground;
    this.loginButton = loginButton;
    this.loginText = loginText;
    this.logoImage = logoImage;
    this.signInButton = signInButton;
    this.signText = signText;
    this.slider = slider;
  }

  @NonNull
  public static PreLoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static PreLoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new views come back
    // unattached; with true, they are added to root.
    return ViewDataBinding.<PreLoginActivityBinding>inflateInternal(inflater, R.layout.pre_login_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PreLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreLoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view's layout params are not resolved against any container, and
    // the caller attaches the returned root itself.
    return ViewDataBinding.<PreLoginActivityBinding>inflateInternal(inflater, R.layout.pre_login_activity, null, false, component);
  }

  public static PreLoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreLoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an already inflated pre_login_activity tree, and the
    // result is cast to this type.
    return (PreLoginActivityBinding)bind(component, view, R.layout.pre_login_activity);
  }
}
