package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the button and two text views of a notification. No observable fields are tracked.
 */
public abstract class MtNotificationBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final Button actionButton;

  public final TextView titleText;

  public final TextView bodyText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public MtNotificationBinding(Object _bindingComponent, View _root,
      Button actionButton, TextView titleText, TextView bodyText) {
    // The 0 is the observable field count and must match LOCAL_FIELD_COUNT.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }
}
