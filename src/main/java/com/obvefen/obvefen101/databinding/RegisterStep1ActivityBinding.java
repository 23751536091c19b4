/*
 * Declares typed handles for the register_step1_activity layout: eleven id-bearing views plus
 * toolbar, the binding of an included top bar. A concrete subclass supplies all twelve through the
 * protected constructor. inflate creates new views from R.layout.register_step1_activity through
 * inflateInternal, bind wraps an existing tree, and the shorter overloads use DataBindingUtil's
 * default component.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;

public abstract class RegisterStep1ActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emailOk;

  @NonNull
  public final ImageView levelSelected;

  @NonNull
  public final ImageView password1Ok;

  @NonNull
  public final ImageView password2Ok;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final EditText registerEmail;

  @NonNull
  public final Spinner registerLevelSpinner;

  @NonNull
  public final Button registerNextButton;

  @NonNull
  public final EditText registerPassword1;

  @NonNull
  public final EditText registerPassword2;

  @NonNull
  public final TextView termsOfUse;

  /**
   * toolbar holds the included top bar's binding rather than a View, and the subclass also
   * registers it as a contained binding.
   */
  @NonNull
  public final TopBarBinding toolbar;

  /**
   * _localFieldCount is how many observable fields the base tracks; the subclass passes 1,
   * reserved for toolbar.
   */
  protected RegisterStep1ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emailOk,
      ImageView levelSelected,
      ImageView password1Ok,
      ImageView password2Ok,
      TextView privacyPolicy,
      EditText registerEmail,
      Spinner registerLevelSpinner,
      Button registerNextButton,
      EditText registerPassword1,
      EditText registerPassword2,
      TextView termsOfUse,
      TopBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailOk = emailOk;
    this.levelSelected = levelSelected;
    this.password1Ok = password1Ok;
    this.password2Ok = password2Ok;
    this.privacyPolicy = privacyPolicy;
    this.registerEmail = registerEmail;
    this.registerLevelSpinner = registerLevelSpinner;
    this.registerNextButton = registerNextButton;
    this.registerPassword1 = registerPassword1;
    this.registerPassword2 = registerPassword2;
    this.termsOfUse = termsOfUse;
    this.toolbar = toolbar;
  }

  @NonNull
  public static RegisterStep1ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static RegisterStep1ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false takes only layout params from root and
    // returns the tree detached.
    return ViewDataBinding.<RegisterStep1ActivityBinding>inflateInternal(inflater, R.layout.register_step1_activity, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterStep1ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterStep1ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout params are not resolved against a container, and the
    // caller must attach the result.
    return ViewDataBinding.<RegisterStep1ActivityBinding>inflateInternal(inflater, R.layout.register_step1_activity, null, false, component);
  }

  public static RegisterStep1ActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterStep1ActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated register_step1_activity tree, and the returned binding
    // is cast to this type.
    return (RegisterStep1ActivityBinding)bind(component, view, R.layout.register_step1_activity);
  }
}
