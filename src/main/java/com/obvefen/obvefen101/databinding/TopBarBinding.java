/*
 * Typed handle on the eight id-bearing views of the top_bar layout: two ImageViews, two TextViews
 * and four RelativeLayouts. inflate builds the view tree from top_bar, and bind wraps a tree that
 * already exists. Both defer to ViewDataBinding, which creates the concrete subclass whose
 * constructor fills these final fields exactly once. The one- and three-argument forms forward
 * DataBindingUtil's default component to the deprecated overloads.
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

public abstract class TopBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final ImageView topBarBackButton;

  @NonNull
  public final RelativeLayout topBarBackground;

  @NonNull
  public final RelativeLayout topBarLayout;

  @NonNull
  public final TextView topBarText;

  /**
   * Parameter order must match the slot order the subclass casts from its bindings array; swapping
   * two arguments of the same type, such as the two ImageViews, would compile but bind the wrong
   * view.
   */
  protected TopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton,
      TextView title,
      RelativeLayout toolbar,
      RelativeLayout topBar,
      ImageView topBarBackButton,
      RelativeLayout topBarBackground,
      RelativeLayout topBarLayout,
      TextView topBarText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.title = title;
    this.toolbar = toolbar;
    this.topBar = topBar;
    this.topBarBackButton = topBarBackButton;
    this.topBarBackground = topBarBackground;
    this.topBarLayout = topBarLayout;
    this.topBarText = topBarText;
  }

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; with attachToRoot false the caller must
    // add the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.top_bar under root; a non-null root supplies layout params even when
    // attachToRoot is false.
    return ViewDataBinding.<TopBarBinding>inflateInternal(inflater, R.layout.top_bar, root, attachToRoot, component);
  }

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach: the tree is built detached, and its root's layout_ attributes
    // get no parent params.
    return ViewDataBinding.<TopBarBinding>inflateInternal(inflater, R.layout.top_bar, null, false, component);
  }

  public static TopBarBinding bind(@NonNull View view) {
    // Wraps a view already inflated from top_bar, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The base method returns ViewDataBinding, hence the cast to this type.
    return (TopBarBinding)bind(component, view, R.layout.top_bar);
  }
}
