/*
 * Exposes the four id-bearing views of recommended_path_view as fields and offers inflate and bind
 * entry points. A concrete subclass fills the fields once through the protected constructor.
 * inflate builds new views from R.layout.recommended_path_view via inflateInternal, and bind wraps
 * views that already exist; the shorter overloads supply DataBindingUtil's default component.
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

public abstract class RecommendedPathViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final TextView levelRequired;

  @NonNull
  public final TextView pathTitle;

  @NonNull
  public final TextView tvStartPath;

  /**
   * _localFieldCount is the number of observable fields the base class tracks, and the subclass
   * passes 0.
   */
  protected RecommendedPathViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView levelImage,
      TextView levelRequired,
      TextView pathTitle,
      TextView tvStartPath) {
    super(_bindingComponent, _root, _localFieldCount);
    this.levelImage = levelImage;
    this.levelRequired = levelRequired;
    this.pathTitle = pathTitle;
    this.tvStartPath = tvStartPath;
  }

  @NonNull
  public static RecommendedPathViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static RecommendedPathViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout params and
    // returns the tree detached.
    return ViewDataBinding.<RecommendedPathViewBinding>inflateInternal(inflater, R.layout.recommended_path_view, root, attachToRoot, component);
  }

  @NonNull
  public static RecommendedPathViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendedPathViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are not resolved against a container.
    return ViewDataBinding.<RecommendedPathViewBinding>inflateInternal(inflater, R.layout.recommended_path_view, null, false, component);
  }

  public static RecommendedPathViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendedPathViewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated recommended_path_view tree, and the returned object is
    // cast to this type.
    return (RecommendedPathViewBinding)bind(component, view, R.layout.recommended_path_view);
  }
}
