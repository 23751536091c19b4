package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the three views of a user image message. The constructor takes messageText first, which is
 * not the declaration order.
 */
public abstract class MtImageUserMessageBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final ImageView userImage;

  public final TextView messageText;

  public final FrameLayout contentFrame;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public MtImageUserMessageBinding(Object _bindingComponent, View _root,
      TextView messageText, ImageView userImage, FrameLayout contentFrame) {
    // Passes 0 observable fields, matching LOCAL_FIELD_COUNT. onFieldChange in the subclass never
    // reports a change.
    super(_bindingComponent, _root, 0);
    this.messageText = messageText;
    this.userImage = userImage;
    this.contentFrame = contentFrame;
  }
}
