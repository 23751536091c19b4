/*
 * Holds typed references to four views of the mt_image_site_message layout and provides inflate
 * and bind entry points. The inflate overloads converge on inflateInternal with
 * R.layout.mt_image_site_message, and the bind overloads converge on the base bind with that id.
 * The forms without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;

public abstract class MtImageSiteMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView datetime;

  @NonNull
  public final ImageView image;

  /**
   * A FrameLayout with its own id that sits in the layout next to image. It is exposed so that
   * callers can change it separately from the image view.
   */
  @NonNull
  public final FrameLayout imageLoadingPlaceholder;

  @NonNull
  public final TextView tutorName;

  /**
   * The two TextView parameters datetime and tutorName share a type, so their order here decides
   * which field each one fills.
   */
  protected MtImageSiteMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView datetime,
      ImageView image,
      FrameLayout imageLoadingPlaceholder,
      TextView tutorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datetime = datetime;
    this.image = image;
    this.imageLoadingPlaceholder = imageLoadingPlaceholder;
    this.tutorName = tutorName;
  }

  @NonNull
  public static MtImageSiteMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static MtImageSiteMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is attached to root. With false, root is used only to build
    // layout parameters.
    return ViewDataBinding.<MtImageSiteMessageBinding>inflateInternal(inflater, R.layout.mt_image_site_message, root, attachToRoot, component);
  }

  @NonNull
  public static MtImageSiteMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MtImageSiteMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and no attachment, the view comes back detached and its top-level layout
    // parameters are not resolved.
    return ViewDataBinding.<MtImageSiteMessageBinding>inflateInternal(inflater, R.layout.mt_image_site_message, null, false, component);
  }

  public static MtImageSiteMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MtImageSiteMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the matching binding, and the result is cast to this
    // type.
    return (MtImageSiteMessageBinding)bind(component, view, R.layout.mt_image_site_message);
  }
}
