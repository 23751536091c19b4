package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the notification message layout. toolbar is an included binding, not a view.
 */
public abstract class FragmentMyTeacherNotificationMsgBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView body;

  @NonNull
  public final MtDialogToolbarBinding toolbar;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentMyTeacherNotificationMsgBinding(Object _bindingComponent, View _root,
      Button button, TextView title, TextView subtitle, TextView body,
      MtDialogToolbarBinding toolbar) {
    // 1 local observable field, the slot reserved for the included toolbar binding.
    super(_bindingComponent, _root, 1);
    this.button = button;
    this.title = title;
    this.subtitle = subtitle;
    this.body = body;
    this.toolbar = toolbar;
  }
}
