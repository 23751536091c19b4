/*
 * Declares the five views of the mt_image_tutor_message layout as final fields, plus static
 * inflate and bind factories that build or attach a binding for that layout. The three-argument
 * inflate and the one-argument bind fill in DataBindingUtil's default component and forward to
 * their deprecated overloads, which do the work through ViewDataBinding. The constructor's
 * parameter names differ from the field names, so each field is set by argument position, not by
 * name.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MtImageTutorMessageBinding extends ViewDataBinding {
  /**
   * Zero observable local fields, so the binding tracks no data objects for change.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final ImageView tutorImage;

  public final FrameLayout imageLoadingPlaceholder;

  public final ImageView image;

  public final TextView datetime;

  public final TextView tutorName;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Fields are set by position: tutorImage from tutorImage, datetime from tutorName, image from
   * tutorAvatar, imageLoadingPlaceholder from tutorContentFrame, and tutorName from tutorTimeText.
   * The 0 passed to super means no local fields are observed.
   */
  public MtImageTutorMessageBinding(Object _bindingComponent, View _root,
      ImageView tutorImage, TextView tutorName, ImageView tutorAvatar,
      FrameLayout tutorContentFrame, TextView tutorTimeText) {
    super(_bindingComponent, _root, 0);
    this.tutorImage = tutorImage;
    this.datetime = tutorName;
    this.image = tutorAvatar;
    this.imageLoadingPlaceholder = tutorContentFrame;
    this.tutorName = tutorTimeText;
  }

    @androidx.annotation.NonNull
    public static MtImageTutorMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static MtImageTutorMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<MtImageTutorMessageBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.mt_image_tutor_message, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static MtImageTutorMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the caller must attach the
        // returned root view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static MtImageTutorMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<MtImageTutorMessageBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.mt_image_tutor_message, null, false, component);
    }

    public static MtImageTutorMessageBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MtImageTutorMessageBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (MtImageTutorMessageBinding)bind(component, view, com.obvefen.obvefen101.R.layout.mt_image_tutor_message);
    }
}
