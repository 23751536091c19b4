/*
 * Exposes the four views of the mt_dialog_toolbar layout as final fields and supplies inflate and
 * bind entry points for it. The inflate overloads funnel into inflateInternal with
 * R.layout.mt_dialog_toolbar, and the bind overloads funnel into the base bind with the same id.
 * The overloads without a component argument substitute the default component.
 * MtHelplistLayoutBinding also holds this type as its included toolbar.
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

public abstract class MtDialogToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView title;

  /**
   * Argument order fixes which view lands in which field. The three ImageView parameters back,
   * buttonClose and close share a type, so a swap would compile without any error.
   */
  protected MtDialogToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      ImageView buttonClose,
      ImageView close,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.buttonClose = buttonClose;
    this.close = close;
    this.title = title;
  }

  @NonNull
  public static MtDialogToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component so that only the deprecated overload makes the real
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static MtDialogToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With false, root is used only for
    // layout parameters.
    return ViewDataBinding.<MtDialogToolbarBinding>inflateInternal(inflater, R.layout.mt_dialog_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static MtDialogToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MtDialogToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view whose top-level layout parameters
    // are not built from a parent.
    return ViewDataBinding.<MtDialogToolbarBinding>inflateInternal(inflater, R.layout.mt_dialog_toolbar, null, false, component);
  }

  public static MtDialogToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MtDialogToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class choose the binding for this view, and the result is cast
    // to this type.
    return (MtDialogToolbarBinding)bind(component, view, R.layout.mt_dialog_toolbar);
  }
}
