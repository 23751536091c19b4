/*
 * Holds the single TextView, buttonMarkComplete, of the lesson_top_panel layout and provides
 * static inflate and bind entry points for that layout. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the component-taking overloads. Those pass
 * R.layout.lesson_top_panel to ViewDataBinding to create the concrete binding.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;

public abstract class LessonTopPanelBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonMarkComplete;

  /**
   * The TextView is stored as given; _localFieldCount is forwarded to ViewDataBinding for its
   * observable-field tracking.
   */
  protected LessonTopPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonMarkComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonMarkComplete = buttonMarkComplete;
  }

  /**
   * Attaches to root only when attachToRoot is true. A non-null root still provides layout
   * parameters.
   */
  @NonNull
  public static LessonTopPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static LessonTopPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LessonTopPanelBinding>inflateInternal(inflater, R.layout.lesson_top_panel, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root in the
   * view tree.
   */
  @NonNull
  public static LessonTopPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LessonTopPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LessonTopPanelBinding>inflateInternal(inflater, R.layout.lesson_top_panel, null, false, component);
  }

  /**
   * Expects the root of a tree inflated from lesson_top_panel; the result is cast to this type.
   */
  public static LessonTopPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LessonTopPanelBinding bind(@NonNull View view, @Nullable Object component) {
    return (LessonTopPanelBinding)bind(component, view, R.layout.lesson_top_panel);
  }
}
