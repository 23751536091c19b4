/*
 * Holds typed references to three views of the mt_edit_panel layout and offers inflate and bind
 * entry points. Each inflate overload ends in inflateInternal with R.layout.mt_edit_panel, and
 * each bind overload ends in the base bind with that id. The forms without a component fall back
 * to DataBindingUtil.getDefaultComponent(). The protected constructor is the only place the final
 * fields are assigned.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;

public abstract class MtEditPanelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelEditButton;

  @NonNull
  public final LinearLayout editPanelLayout;

  @NonNull
  public final TextView editedMessageText;

  /**
   * editPanelLayout is a LinearLayout with its own id and is distinct from the root view. Callers
   * get the root through the base class, not through these fields.
   */
  protected MtEditPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelEditButton,
      LinearLayout editPanelLayout,
      TextView editedMessageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelEditButton = cancelEditButton;
    this.editPanelLayout = editPanelLayout;
    this.editedMessageText = editedMessageText;
  }

  @NonNull
  public static MtEditPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Picks the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static MtEditPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<MtEditPanelBinding>inflateInternal(inflater, R.layout.mt_edit_panel, root, attachToRoot, component);
  }

  @NonNull
  public static MtEditPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MtEditPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the top element's layout parameters are not
    // resolved.
    return ViewDataBinding.<MtEditPanelBinding>inflateInternal(inflater, R.layout.mt_edit_panel, null, false, component);
  }

  public static MtEditPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MtEditPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id identifies which binding the base class should produce, and the result is cast
    // to this type.
    return (MtEditPanelBinding)bind(component, view, R.layout.mt_edit_panel);
  }
}
