/*
 * Declares the typed fields of the fragment_line_by_line layout: four buttons, a list, a container
 * and the binding of an included top bar, plus the static factories that inflate or bind the
 * layout. The overloads without a component argument use DataBindingUtil's default component and
 * delegate to the overloads that take one, which call ViewDataBinding with the layout id.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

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
  public final ListView lineByLineList;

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
    // 1 local field: the included top bar, observed as local field id 0 by the subclass.
    super(_bindingComponent, _root, 1);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    // The constructor's list argument is stored under this name.
    this.lineByLineList = list;
    this.container = container;
    this.topBar = topBar;
  }

    @androidx.annotation.NonNull
    public static FragmentLineByLineBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new tree is added to root or root only lends layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentLineByLineBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // inflateInternal inflates fragment_line_by_line and returns its binding, with the
        // component made available to binding adapters.
        return ViewDataBinding.<FragmentLineByLineBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.fragment_line_by_line, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentLineByLineBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentLineByLineBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Null parent and false: the returned root stays unattached.
        return ViewDataBinding.<FragmentLineByLineBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.fragment_line_by_line, null, false, component);
    }

    public static FragmentLineByLineBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLineByLineBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The view must be the root of fragment_line_by_line; the result is cast to this type.
        return (FragmentLineByLineBinding)bind(component, view, com.obvefen.obvefen101.R.layout.fragment_line_by_line);
    }
}
