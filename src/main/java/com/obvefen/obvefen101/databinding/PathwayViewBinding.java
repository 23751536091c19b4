/*
 * Declares the typed handle for the pathway_view layout. It exposes a PathwayCardView, a
 * ProgressBar and two TextViews, progressText and title, as final fields assigned once in the
 * constructor. Every static inflate and bind overload ends in inflateInternal or bind with
 * R.layout.pathway_view. Those without a component use DataBindingUtil's default component, and
 * those taking the component as Object are deprecated. A subclass supplies the views after mapping
 * the inflated tree by id.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;
import com.telnezo.jp.presentation.views.pathway.PathwayCardView;

public abstract class PathwayViewBinding extends ViewDataBinding {
  @NonNull
  public final PathwayCardView cardImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView title;

  protected PathwayViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PathwayCardView cardImage,
      ProgressBar progressBar,
      TextView progressText,
      TextView title) {
    // The superclass is built first; the four view fields are then assigned and stay fixed for the
    // binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.title = title;
  }

  @NonNull
  public static PathwayViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static PathwayViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With false, root, when non-null, only
    // supplies layout params.
    return ViewDataBinding.<PathwayViewBinding>inflateInternal(inflater, R.layout.pathway_view, root, attachToRoot, component);
  }

  @NonNull
  public static PathwayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PathwayViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return the view detached, for the caller to place.
    return ViewDataBinding.<PathwayViewBinding>inflateInternal(inflater, R.layout.pathway_view, null, false, component);
  }

  public static PathwayViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PathwayViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is bound against pathway_view and the result is cast to this type.
    return (PathwayViewBinding)bind(component, view, R.layout.pathway_view);
  }
}
