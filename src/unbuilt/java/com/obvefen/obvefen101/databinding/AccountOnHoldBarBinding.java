package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the two bar views; no observed fields, per LOCAL_FIELD_COUNT.
 */
public abstract class AccountOnHoldBarBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView typeTextView;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * The argument order differs from most sibling bindings: root comes first and the component
   * last.
   */
  public AccountOnHoldBarBinding(View _root, RelativeLayout rootLayout, TextView typeTextView,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.typeTextView = typeTextView;
  }
}
