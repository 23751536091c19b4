/*
 * Holds the two image views, three text views and container layout of the mt_notification_item
 * layout as final fields, plus static inflate and bind factories for that layout. Factories
 * without a component forward DataBindingUtil's default component to the deprecated overloads.
 * Those overloads inflate through ViewDataBinding.inflateInternal or look up the binding of an
 * existing view.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MtNotificationItemBinding extends ViewDataBinding {
  /**
   * Zero, matching the 0 local-field count passed to super.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final ImageView itemIcon;

  public final TextView itemTitle;

  public final ImageView itemAvatar;

  public final RelativeLayout itemContainer;

  public final TextView itemTimeText;

  public final TextView itemBodyText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Each parameter is stored in the field of the same name, in the same order, so no position
   * remapping happens here.
   */
  public MtNotificationItemBinding(Object _bindingComponent, View _root,
      ImageView itemIcon, TextView itemTitle, ImageView itemAvatar, RelativeLayout itemContainer,
      TextView itemTimeText, TextView itemBodyText) {
    super(_bindingComponent, _root, 0);
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
    this.itemAvatar = itemAvatar;
    this.itemContainer = itemContainer;
    this.itemTimeText = itemTimeText;
    this.itemBodyText = itemBodyText;
  }

    @androidx.annotation.NonNull
    public static MtNotificationItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards DataBindingUtil's default component, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static MtNotificationItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<MtNotificationItemBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.mt_notification_item, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static MtNotificationItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static MtNotificationItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root view is not attached
        // and the caller adds it to a hierarchy.
        return ViewDataBinding.<MtNotificationItemBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.mt_notification_item, null, false, component);
    }

    public static MtNotificationItemBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MtNotificationItemBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Returns the binding for a view inflated from mt_notification_item. The cast depends on
        // the view coming from that layout.
        return (MtNotificationItemBinding)bind(component, view, com.obvefen.obvefen101.R.layout.mt_notification_item);
    }
}
