/*
 * Declares the image, datetime and loading-placeholder views of the mt_image_user_message layout,
 * plus static factories that inflate that layout or bind an existing view of it. Each overload
 * without a component argument supplies DataBindingUtil's default component and forwards to a
 * deprecated overload. That overload calls ViewDataBinding to do the inflation or the lookup.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MtImageUserMessageBinding extends ViewDataBinding {
  /**
   * No observable local fields, matching the 0 passed to the ViewDataBinding constructor.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final ImageView image;

  public final TextView datetime;

  public final FrameLayout imageLoadingPlaceholder;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Fields are set by position: datetime from messageText, image from userImage, and
   * imageLoadingPlaceholder from contentFrame.
   */
  public MtImageUserMessageBinding(Object _bindingComponent, View _root,
      TextView messageText, ImageView userImage, FrameLayout contentFrame) {
    super(_bindingComponent, _root, 0);
    this.datetime = messageText;
    this.image = userImage;
    this.imageLoadingPlaceholder = contentFrame;
  }

    @androidx.annotation.NonNull
    public static MtImageUserMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static MtImageUserMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // The layout id decides which binding class inflateInternal creates. The generic parameter
        // then types the result as this class.
        return ViewDataBinding.<MtImageUserMessageBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.mt_image_user_message, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static MtImageUserMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static MtImageUserMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<MtImageUserMessageBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.mt_image_user_message, null, false, component);
    }

    public static MtImageUserMessageBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MtImageUserMessageBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Looks up or creates the binding for a view already inflated from mt_image_user_message.
        // The cast holds only for views that came from that layout.
        return (MtImageUserMessageBinding)bind(component, view, com.obvefen.obvefen101.R.layout.mt_image_user_message);
    }
}
