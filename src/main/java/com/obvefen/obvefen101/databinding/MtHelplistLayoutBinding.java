/*
 * Exposes the views of the mt_helplist_layout layout, including a nested MtDialogToolbarBinding
 * for its included toolbar. The inflate overloads route to inflateInternal with
 * R.layout.mt_helplist_layout, and the bind overloads route to the base bind with the same id.
 * Overloads without a component use the default one. The protected constructor receives the child
 * binding already built and stores it next to the plain views.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ListView;
import com.obvefen.obvefen101.R;

public abstract class MtHelplistLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView answerLayout;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final ListView questionsList;

  /**
   * A full binding for the included toolbar, not a bare view, so callers reach its back, close and
   * title views through toolbar.
   */
  @NonNull
  public final MtDialogToolbarBinding toolbar;

  /**
   * Subclasses pass the two TextViews answerText and questionText in this order. Swapping them
   * would compile but show the answer in the question field.
   */
  protected MtHelplistLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView answerLayout,
      TextView answerText,
      TextView questionText,
      ListView questionsList,
      MtDialogToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerLayout = answerLayout;
    this.answerText = answerText;
    this.questionText = questionText;
    this.questionsList = questionsList;
    this.toolbar = toolbar;
  }

  @NonNull
  public static MtHelplistLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static MtHelplistLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view joins root. With false, root only provides layout
    // parameters.
    return ViewDataBinding.<MtHelplistLayoutBinding>inflateInternal(inflater, R.layout.mt_helplist_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MtHelplistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MtHelplistLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with no attachment yields a detached view with unresolved top-level layout
    // parameters.
    return ViewDataBinding.<MtHelplistLayoutBinding>inflateInternal(inflater, R.layout.mt_helplist_layout, null, false, component);
  }

  public static MtHelplistLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MtHelplistLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the base result is cast to this type.
    return (MtHelplistLayoutBinding)bind(component, view, R.layout.mt_helplist_layout);
  }
}
