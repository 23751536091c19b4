/*
 * Declares the views of the mt_text_image_tutor_message layout, plus static factories that inflate
 * that layout or bind an existing view of it. The component-free overloads pass DataBindingUtil's
 * default component to the deprecated ones, which call ViewDataBinding.inflateInternal or its bind
 * lookup. The constructor assigns its views by argument position, and several field names differ
 * from the matching parameter names.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds the five views of a tutor text-and-image message. tutorMessageText is an AppCompatTextView.
 */
public abstract class MtTextImageTutorMessageBinding extends ViewDataBinding {
  /**
   * Zero observed local fields, consistent with the 0 passed to super.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final ImageView tutorImage;

  public final AppCompatTextView message;

  public final ImageView imageInBubble;

  public final TextView datetime;

  public final TextView tutorName;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Position trace: tutorImage stays tutorImage, tutorName goes to datetime, tutorAvatar to
   * imageInBubble, tutorMessageText to message, and tutorTimeText to tutorName.
   */
  public MtTextImageTutorMessageBinding(Object _bindingComponent, View _root,
      ImageView tutorImage, TextView tutorName, ImageView tutorAvatar,
      AppCompatTextView tutorMessageText, TextView tutorTimeText) {
    super(_bindingComponent, _root, 0);
    this.tutorImage = tutorImage;
    this.datetime = tutorName;
    this.imageInBubble = tutorAvatar;
    this.message = tutorMessageText;
    this.tutorName = tutorTimeText;
  }

    @androidx.annotation.NonNull
    public static MtTextImageTutorMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, which is null if none was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static MtTextImageTutorMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<MtTextImageTutorMessageBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.mt_text_image_tutor_message, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static MtTextImageTutorMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates detached, with a null parent and attachToRoot false, so the caller adds the
        // root view to a hierarchy itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static MtTextImageTutorMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<MtTextImageTutorMessageBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.mt_text_image_tutor_message, null, false, component);
    }

    public static MtTextImageTutorMessageBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MtTextImageTutorMessageBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Returns the binding for a view inflated from mt_text_image_tutor_message. The cast
        // relies on the view coming from that layout.
        return (MtTextImageTutorMessageBinding)bind(component, view, com.obvefen.obvefen101.R.layout.mt_text_image_tutor_message);
    }
}
