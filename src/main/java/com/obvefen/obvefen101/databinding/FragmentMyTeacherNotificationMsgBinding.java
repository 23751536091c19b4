/*
 * Declares the typed fields of the fragment_my_teacher_notification_msg layout, a button, three
 * text views and the binding of an included dialog toolbar, plus the static factories that inflate
 * or bind the layout. The overloads without a component argument use DataBindingUtil's default
 * component and delegate to the overloads that take one, which go through ViewDataBinding with the
 * layout id. A generated subclass supplies the views and observes the toolbar.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMyTeacherNotificationMsgBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView title;

  /**
   * Holds the constructor's subtitle argument.
   */
  @NonNull
  public final TextView message;

  @NonNull
  public final TextView body;

  /**
   * Binding of the included toolbar rather than a plain view; its bindings are run by the
   * subclass.
   */
  @NonNull
  public final MtDialogToolbarBinding toolbar;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentMyTeacherNotificationMsgBinding(Object _bindingComponent, View _root,
      Button button, TextView title, TextView subtitle, TextView body,
      MtDialogToolbarBinding toolbar) {
    // 1 local field: the included toolbar binding.
    super(_bindingComponent, _root, 1);
    this.button = button;
    this.title = title;
    this.message = subtitle;
    this.body = body;
    this.toolbar = toolbar;
  }

    @androidx.annotation.NonNull
    public static FragmentMyTeacherNotificationMsgBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new tree is added to root or root only lends layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentMyTeacherNotificationMsgBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, with the component made
        // available to binding adapters.
        return ViewDataBinding.<FragmentMyTeacherNotificationMsgBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.fragment_my_teacher_notification_msg, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentMyTeacherNotificationMsgBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentMyTeacherNotificationMsgBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Null parent and false: the returned root stays unattached.
        return ViewDataBinding.<FragmentMyTeacherNotificationMsgBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.fragment_my_teacher_notification_msg, null, false, component);
    }

    public static FragmentMyTeacherNotificationMsgBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyTeacherNotificationMsgBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The view must be the root of fragment_my_teacher_notification_msg; the result is cast to
        // this type.
        return (FragmentMyTeacherNotificationMsgBinding)bind(component, view, com.obvefen.obvefen101.R.layout.fragment_my_teacher_notification_msg);
    }
}
