package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds the three views of a site text message. siteMessageText is an AppCompatTextView.
 */
public abstract class MtTextSiteMessageBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final AppCompatTextView siteMessageText;

  public final TextView siteName;

  public final TextView siteTimeText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public MtTextSiteMessageBinding(Object _bindingComponent, View _root,
      TextView siteName, AppCompatTextView siteMessageText, TextView siteTimeText) {
    // The 0 observable fields passed here must match LOCAL_FIELD_COUNT.
    super(_bindingComponent, _root, 0);
    this.siteName = siteName;
    this.siteMessageText = siteMessageText;
    this.siteTimeText = siteTimeText;
  }
}
