/*
 * Describes the introduction dialog layout as a set of non-null fields: background and icon
 * images, title and description text, a next button, a not-now text and a framed progress bar. All
 * the static inflate and bind helpers route to ViewDataBinding with
 * R.layout.introduction_dialog26. Those without a component first fetch DataBindingUtil's default
 * one, and the deprecated overloads take it as Object.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;
import com.telnezo.jp.presentation.views.slider.FramedProgressBar;

public abstract class IntroductionDialog26Binding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView notNow;

  @NonNull
  public final FramedProgressBar progressBar;

  @NonNull
  public final TextView title;

  /**
   * Seven views follow the local field count. Subclasses must pass them in this order, because two
   * ImageViews and several TextViews share types and the compiler would not catch a swap.
   */
  protected IntroductionDialog26Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage,
      TextView description,
      ImageView iconImage,
      Button next,
      TextView notNow,
      FramedProgressBar progressBar,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.description = description;
    this.iconImage = iconImage;
    this.next = next;
    this.notNow = notNow;
    this.progressBar = progressBar;
    this.title = title;
  }

  /**
   * Convenience form that uses the default component.
   */
  @NonNull
  public static IntroductionDialog26Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static IntroductionDialog26Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null root skips layout parameters; a non-null root with attachToRoot true receives the
    // inflated dialog as a child.
    return ViewDataBinding.<IntroductionDialog26Binding>inflateInternal(inflater, R.layout.introduction_dialog26, root, attachToRoot, component);
  }

  @NonNull
  public static IntroductionDialog26Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntroductionDialog26Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as inflating with a null root and no attach.
    return ViewDataBinding.<IntroductionDialog26Binding>inflateInternal(inflater, R.layout.introduction_dialog26, null, false, component);
  }

  public static IntroductionDialog26Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntroductionDialog26Binding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from introduction_dialog26.
    return (IntroductionDialog26Binding)bind(component, view, R.layout.introduction_dialog26);
  }
}
