package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds the three views of a user text-and-image message. userMessageText is an AppCompatTextView.
 */
public abstract class MtTextImageUserMessageBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final ImageView userImage;

  public final AppCompatTextView userMessageText;

  public final TextView messageText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public MtTextImageUserMessageBinding(Object _bindingComponent, View _root,
      TextView messageText, ImageView userImage,
      AppCompatTextView userMessageText) {
    // The 0 observable fields passed here must equal LOCAL_FIELD_COUNT.
    super(_bindingComponent, _root, 0);
    this.messageText = messageText;
    this.userImage = userImage;
    this.userMessageText = userMessageText;
  }
}
