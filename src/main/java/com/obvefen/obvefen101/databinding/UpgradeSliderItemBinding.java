/*
 * Gives typed access to the three text views and the image view of the upgrade_slider_item layout
 * and creates bindings for it. Overloads without a component take DataBindingUtil's default and
 * forward to the ones that call inflateInternal with this layout's id. bind attaches to a view
 * that was already inflated. The library's subclass supplies the four views through the protected
 * constructor, which stores them in final fields.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;

public abstract class UpgradeSliderItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view mapped to R.id.extraText and never reassigned.
   */
  @NonNull
  public final TextView extraText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  protected UpgradeSliderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView extraText,
      ImageView image,
      TextView text,
      TextView title) {
    // The local field count is how many observable fields the subclass tracks, and the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.extraText = extraText;
    this.image = image;
    this.text = text;
    this.title = title;
  }

  @NonNull
  public static UpgradeSliderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static UpgradeSliderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false gives the view layout parameters from that parent
    // without adding it as a child.
    return ViewDataBinding.<UpgradeSliderItemBinding>inflateInternal(inflater, R.layout.upgrade_slider_item, root, attachToRoot, component);
  }

  @NonNull
  public static UpgradeSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpgradeSliderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view starts detached.
    return ViewDataBinding.<UpgradeSliderItemBinding>inflateInternal(inflater, R.layout.upgrade_slider_item, null, false, component);
  }

  public static UpgradeSliderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpgradeSliderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses this layout's id to get the binding for an existing view, then casts it to this type.
    return (UpgradeSliderItemBinding)bind(component, view, R.layout.upgrade_slider_item);
  }
}
