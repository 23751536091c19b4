package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the line-by-line layout. It holds four buttons, the list, its container and the
 * included topBar binding.
 */
public abstract class FragmentLineByLineBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TopBarBinding topBar;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentLineByLineBinding(Object _bindingComponent, View _root,
      Button firstButton, Button secondButton, Button thirdButton, Button fourthButton,
      ListView list, LinearLayout container, TopBarBinding topBar) {
    // 1 local observable field, used for topBar as field 0 in the implementation's onFieldChange.
    super(_bindingComponent, _root, 1);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.list = list;
    this.container = container;
    this.topBar = topBar;
  }
}
