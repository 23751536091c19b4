package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Included in ActivityMainBinding as bottomMenuBar; holds only the root layout.
 */
public abstract class BottomMenuBarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  public BottomMenuBarBinding(Object _bindingComponent, View _root, RelativeLayout rootLayout) {
    // 0 local fields, so onFieldChange never has anything to observe.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }
}
