/*
 * Declares the typed handle for the pathway_card_image_content layout, exposing its ImageView and
 * the TextView levelNum as final fields set once by the constructor. Every static inflate and bind
 * overload resolves to inflateInternal or bind with R.layout.pathway_card_image_content. Overloads
 * without a component use DataBindingUtil's default component, and those taking it as Object are
 * deprecated. Besides these factories, an instance is also produced when pathway_card_image
 * includes this layout, where the outer binding's view mapping supplies it.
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

public abstract class PathwayCardImageContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView levelNum;

  protected PathwayCardImageContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      TextView levelNum) {
    // The superclass is built before the two view references are stored, and those references
    // never change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.levelNum = levelNum;
  }

  @NonNull
  public static PathwayCardImageContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static PathwayCardImageContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PathwayCardImageContentBinding>inflateInternal(inflater, R.layout.pathway_card_image_content, root, attachToRoot, component);
  }

  @NonNull
  public static PathwayCardImageContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PathwayCardImageContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the view detached, so the caller must add it
    // to a container.
    return ViewDataBinding.<PathwayCardImageContentBinding>inflateInternal(inflater, R.layout.pathway_card_image_content, null, false, component);
  }

  public static PathwayCardImageContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PathwayCardImageContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here tells the library which layout the view came from; the result is
    // then cast to this type.
    return (PathwayCardImageContentBinding)bind(component, view, R.layout.pathway_card_image_content);
  }
}
