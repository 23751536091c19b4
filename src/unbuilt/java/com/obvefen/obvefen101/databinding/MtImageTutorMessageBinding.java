package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the five views of a tutor image message. Each field is final and set only once, in the
 * constructor.
 */
public abstract class MtImageTutorMessageBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final ImageView tutorImage;

  public final FrameLayout tutorContentFrame;

  public final ImageView tutorAvatar;

  public final TextView tutorName;

  public final TextView tutorTimeText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public MtImageTutorMessageBinding(Object _bindingComponent, View _root,
      ImageView tutorImage, TextView tutorName, ImageView tutorAvatar,
      FrameLayout tutorContentFrame, TextView tutorTimeText) {
    // The trailing 0 is the local field count and must equal LOCAL_FIELD_COUNT. No observable
    // fields are tracked.
    super(_bindingComponent, _root, 0);
    this.tutorImage = tutorImage;
    this.tutorName = tutorName;
    this.tutorAvatar = tutorAvatar;
    this.tutorContentFrame = tutorContentFrame;
    this.tutorTimeText = tutorTimeText;
  }
}
