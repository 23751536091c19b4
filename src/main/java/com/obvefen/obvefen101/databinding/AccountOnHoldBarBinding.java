/*
 * Abstract data binding for the account_on_hold_bar layout, holding its root RelativeLayout and a
 * message TextView. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, so callers receive
 * whatever concrete subclass the data binding mapper picks. Overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent().
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AccountOnHoldBarBinding extends ViewDataBinding {
  /**
   * Set to zero in the static block; the constructor passes a literal 0 to super rather than
   * reading this.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView messageText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * The typeTextView argument is stored as messageText, so callers pass the view with id
   * typeTextView here.
   */
  public AccountOnHoldBarBinding(View _root, RelativeLayout rootLayout, TextView typeTextView,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.messageText = typeTextView;
  }

    @androidx.annotation.NonNull
    public static AccountOnHoldBarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static AccountOnHoldBarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // inflateInternal inflates the layout under root, attaching it only when attachToRoot is
        // true, and returns the binding for the new view.
        return ViewDataBinding.<AccountOnHoldBarBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.account_on_hold_bar, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static AccountOnHoldBarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static AccountOnHoldBarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // No parent is given, so the view is inflated detached and the root's XML layout params
        // are not applied.
        return ViewDataBinding.<AccountOnHoldBarBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.account_on_hold_bar, null, false, component);
    }

    public static AccountOnHoldBarBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountOnHoldBarBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Resolves the binding for a view already inflated from this layout; the cast assumes the
        // mapper returns this type.
        return (AccountOnHoldBarBinding)bind(component, view, com.obvefen.obvefen101.R.layout.account_on_hold_bar);
    }
}
