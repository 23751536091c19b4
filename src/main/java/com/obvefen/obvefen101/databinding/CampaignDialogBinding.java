/*
 * Gives typed access to the nine views of the campaign_dialog layout, on the same scheme as the
 * audioplayer binding. The inflate methods build the view tree from R.layout.campaign_dialog, the
 * bind methods wrap a view already inflated from it, and the short forms supply DataBindingUtil's
 * default component. The concrete instance comes from ViewDataBinding.inflateInternal or bind, and
 * the protected constructor stores each passed view in its final field.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;

public abstract class CampaignDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView discountGetOff;

  @NonNull
  public final TextView discountName;

  @NonNull
  public final TextView end;

  @NonNull
  public final ImageView gift;

  @NonNull
  public final Button no;

  @NonNull
  public final Button upgrade;

  /**
   * A subclass passes the views by position in this parameter order, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected CampaignDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background,
      ImageView close,
      TextView description,
      TextView discountGetOff,
      TextView discountName,
      TextView end,
      ImageView gift,
      Button no,
      Button upgrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.close = close;
    this.description = description;
    this.discountGetOff = discountGetOff;
    this.discountName = discountName;
    this.end = end;
    this.gift = gift;
    this.no = no;
    this.upgrade = upgrade;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the dialog view is not added
   * to it.
   */
  @NonNull
  public static CampaignDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static CampaignDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CampaignDialogBinding>inflateInternal(inflater, R.layout.campaign_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CampaignDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CampaignDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root is neither attached nor given layout parameters from a
    // container.
    return ViewDataBinding.<CampaignDialogBinding>inflateInternal(inflater, R.layout.campaign_dialog, null, false, component);
  }

  public static CampaignDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CampaignDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from campaign_dialog, since bind looks up the binding by that layout ID
    // and the cast relies on it.
    return (CampaignDialogBinding)bind(component, view, R.layout.campaign_dialog);
  }
}
