/*
 * Declares the typed handle for the pathway_view_editable layout. It exposes a PathwayCardView, an
 * ImageView named imageRemove, a title TextView and a plain View named topPlaceholder. The
 * constructor stores these four references once. The static inflate and bind overloads all pass
 * R.layout.pathway_view_editable to inflateInternal or bind, with DataBindingUtil's default
 * component filled in when none is given.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;
import com.telnezo.jp.presentation.views.pathway.PathwayCardView;

public abstract class PathwayViewEditableBinding extends ViewDataBinding {
  @NonNull
  public final PathwayCardView cardImage;

  @NonNull
  public final ImageView imageRemove;

  @NonNull
  public final TextView title;

  /**
   * Typed as View, so any view class placed at that id satisfies the cast made during mapping.
   */
  @NonNull
  public final View topPlaceholder;

  protected PathwayViewEditableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PathwayCardView cardImage,
      ImageView imageRemove,
      TextView title,
      View topPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.imageRemove = imageRemove;
    this.title = title;
    this.topPlaceholder = topPlaceholder;
  }

  @NonNull
  public static PathwayViewEditableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static PathwayViewEditableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With false, root, when non-null, only
    // supplies layout params.
    return ViewDataBinding.<PathwayViewEditableBinding>inflateInternal(inflater, R.layout.pathway_view_editable, root, attachToRoot, component);
  }

  @NonNull
  public static PathwayViewEditableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PathwayViewEditableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return the view detached, with no parent layout params.
    return ViewDataBinding.<PathwayViewEditableBinding>inflateInternal(inflater, R.layout.pathway_view_editable, null, false, component);
  }

  public static PathwayViewEditableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PathwayViewEditableBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is bound against pathway_view_editable and the result is cast to this type.
    return (PathwayViewEditableBinding)bind(component, view, R.layout.pathway_view_editable);
  }
}
