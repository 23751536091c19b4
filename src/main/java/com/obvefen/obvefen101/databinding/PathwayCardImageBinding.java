/*
 * Declares the typed handle for the pathway_card_image layout, whose one public field is the
 * binding of an included content layout. Every static inflate and bind overload ends in the
 * library's inflateInternal or bind with that layout's resource id. The overloads without a
 * component argument supply DataBindingUtil's default component, and those taking the component as
 * Object are deprecated.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;

public abstract class PathwayCardImageBinding extends ViewDataBinding {
  @NonNull
  public final PathwayCardImageContentBinding content;

  protected PathwayCardImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PathwayCardImageContentBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    // Callers reach the nested image and level views through content, without looking them up by
    // id on the root.
    this.content = content;
  }

  @NonNull
  public static PathwayCardImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static PathwayCardImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PathwayCardImageBinding>inflateInternal(inflater, R.layout.pathway_card_image, root, attachToRoot, component);
  }

  @NonNull
  public static PathwayCardImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PathwayCardImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false mean the new view is returned detached, with no parent
    // layout params applied.
    return ViewDataBinding.<PathwayCardImageBinding>inflateInternal(inflater, R.layout.pathway_card_image, null, false, component);
  }

  public static PathwayCardImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PathwayCardImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, and pathway_card_image is the layout id handed to the
    // library for the view.
    return (PathwayCardImageBinding)bind(component, view, R.layout.pathway_card_image);
  }
}
