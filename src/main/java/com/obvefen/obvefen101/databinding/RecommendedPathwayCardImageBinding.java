/*
 * Holds the two ImageViews of recommended_pathway_card_image as fields and gives inflate and bind
 * entry points for that layout. The fields are set once through the protected constructor. inflate
 * creates views from R.layout.recommended_pathway_card_image via inflateInternal, bind wraps an
 * existing tree, and the shorter overloads use DataBindingUtil's default component.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;

public abstract class RecommendedPathwayCardImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final ImageView level;

  /**
   * cardImage and level arrive already cast by the subclass, and _localFieldCount, the number of
   * observable fields tracked, is passed as 0 by the subclass.
   */
  protected RecommendedPathwayCardImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardImage,
      ImageView level) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.level = level;
  }

  @NonNull
  public static RecommendedPathwayCardImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static RecommendedPathwayCardImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses whether the new tree is added to root or only takes layout params from
    // it.
    return ViewDataBinding.<RecommendedPathwayCardImageBinding>inflateInternal(inflater, R.layout.recommended_pathway_card_image, root, attachToRoot, component);
  }

  @NonNull
  public static RecommendedPathwayCardImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendedPathwayCardImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout params are not resolved against a container.
    return ViewDataBinding.<RecommendedPathwayCardImageBinding>inflateInternal(inflater, R.layout.recommended_pathway_card_image, null, false, component);
  }

  public static RecommendedPathwayCardImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendedPathwayCardImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a recommended_pathway_card_image tree, and casts the result.
    return (RecommendedPathwayCardImageBinding)bind(component, view, R.layout.recommended_pathway_card_image);
  }
}
