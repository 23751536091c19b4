package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Root comes first and the component last, as in AccountOnHoldBarBinding.
 */
public abstract class BottomMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  public BottomMenuItemBinding(View _root, RelativeLayout rootLayout, Object _bindingComponent) {
    // 0 local fields: nothing here is observed for changes.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }
}
