/*
 * Declares the handles for the chat screen layout and the static entry points that create its
 * binding. Four of the fields are themselves bindings for included layouts: bottom bar, edit
 * panel, navigation drawer and toolbar. The remaining fields are the DrawerLayout root, plain
 * widgets, and custom picker, recorder and message bar views. A concrete subclass fills all of
 * them through the protected constructor. The inflate and bind overloads reach ViewDataBinding
 * with R.layout.mt_activity.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import com.obvefen.obvefen101.R;
import com.telnezo.jp.presentation.screens.myTeacher.chat.view.ImageVideoPickerView;
import com.telnezo.jp.presentation.screens.myTeacher.chat.view.VoiceRecorderView;
import com.telnezo.jp.presentation.screens.myTeacher.chat.view.messageBar.MessageBar;

public abstract class MtActivityBinding extends ViewDataBinding {
  /**
   * This field holds a binding object, not a view, for the included bottom bar layout; the
   * subclass drives its rebinds and lifecycle from this binding.
   */
  @NonNull
  public final BottomMenuBarBinding bottomBar;

  /**
   * The root of the layout; the subclass passes the same object it keeps as slot 0.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MtEditPanelBinding editPanel;

  /**
   * A custom view from the chat screen package, typed directly so that callers can use its own
   * methods.
   */
  @NonNull
  public final ImageVideoPickerView imageVideoPicker;

  @NonNull
  public final LinearLayout loginError;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final MessageBar messageBar;

  @NonNull
  public final NavigationDrawerBinding navigationDrawer;

  @NonNull
  public final MtToolbarBinding toolbar;

  @NonNull
  public final VoiceRecorderView voiceRecorder;

  /**
   * _localFieldCount counts the observed fields, and here it covers the four included bindings;
   * every argument comes already resolved from the inflated tree.
   */
  protected MtActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomMenuBarBinding bottomBar,
      DrawerLayout drawerLayout,
      MtEditPanelBinding editPanel,
      ImageVideoPickerView imageVideoPicker,
      LinearLayout loginError,
      ProgressBar loginProgress,
      MessageBar messageBar,
      NavigationDrawerBinding navigationDrawer,
      MtToolbarBinding toolbar,
      VoiceRecorderView voiceRecorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.drawerLayout = drawerLayout;
    this.editPanel = editPanel;
    this.imageVideoPicker = imageVideoPicker;
    this.loginError = loginError;
    this.loginProgress = loginProgress;
    this.messageBar = messageBar;
    this.navigationDrawer = navigationDrawer;
    this.toolbar = toolbar;
    this.voiceRecorder = voiceRecorder;
  }

  @NonNull
  public static MtActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which stays null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static MtActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, includes and all, under root and adds it to root only
    // when attachToRoot is true.
    return ViewDataBinding.<MtActivityBinding>inflateInternal(inflater, R.layout.mt_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MtActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MtActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the inflated DrawerLayout stays detached.
    return ViewDataBinding.<MtActivityBinding>inflateInternal(inflater, R.layout.mt_activity, null, false, component);
  }

  public static MtActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MtActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated view of this layout, cast to this type.
    return (MtActivityBinding)bind(component, view, R.layout.mt_activity);
  }
}
