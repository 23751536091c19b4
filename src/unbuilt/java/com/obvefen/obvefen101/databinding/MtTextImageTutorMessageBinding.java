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
  public static final int LOCAL_FIELD_COUNT;

  public final ImageView tutorImage;

  public final AppCompatTextView tutorMessageText;

  public final ImageView tutorAvatar;

  public final TextView tutorName;

  public final TextView tutorTimeText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public MtTextImageTutorMessageBinding(Object _bindingComponent, View _root,
      ImageView tutorImage, TextView tutorName, ImageView tutorAvatar,
      AppCompatTextView tutorMessageText, TextView tutorTimeText) {
    // Passes 0 observable fields, the same value as LOCAL_FIELD_COUNT.
    super(_bindingComponent, _root, 0);
    this.tutorImage = tutorImage;
    this.tutorName = tutorName;
    this.tutorAvatar = tutorAvatar;
    this.tutorMessageText = tutorMessageText;
    this.tutorTimeText = tutorTimeText;
  }
}
