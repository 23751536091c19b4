package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds the four views of a site text-and-image message. siteMessageText is an AppCompatTextView.
 */
public abstract class MtTextImageSiteMessageBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final ImageView siteImage;

  public final AppCompatTextView siteMessageText;

  public final TextView siteName;

  public final TextView siteTimeText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public MtTextImageSiteMessageBinding(Object _bindingComponent, View _root,
      TextView siteName, ImageView siteImage, AppCompatTextView siteMessageText,
      TextView siteTimeText) {
    // The 0 observable fields passed here must stay equal to LOCAL_FIELD_COUNT.
    super(_bindingComponent, _root, 0);
    this.siteName = siteName;
    this.siteImage = siteImage;
    this.siteMessageText = siteMessageText;
    this.siteTimeText = siteTimeText;
  }
}
