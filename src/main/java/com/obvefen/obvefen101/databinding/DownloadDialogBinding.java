/*
 * Declares the download dialog's views and static factories for R.layout.download_dialog. The
 * views are a RecyclerView list, an empty-state text, several action and title texts, a controls
 * panel, and a nested TopBarBinding for the included top bar. The component-free inflate and bind
 * overloads add DataBindingUtil's default component and delegate to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The concrete subclass supplies every
 * field, the nested binding included, through the protected constructor.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obvefen.obvefen101.R;

public abstract class DownloadDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout controlsPanel;

  @NonNull
  public final TextView downloadAction;

  @NonNull
  public final TextView downloadTitle;

  @NonNull
  public final RecyclerView downloadsList;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView selectAction;

  @NonNull
  public final TextView selectionTitle;

  /**
   * A binding object rather than a view, giving access to the included top bar's own views and
   * lifecycle.
   */
  @NonNull
  public final TopBarBinding title;

  /**
   * Five TextView parameters sit side by side, so their order alone decides which field receives
   * which view.
   */
  protected DownloadDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout controlsPanel,
      TextView downloadAction,
      TextView downloadTitle,
      RecyclerView downloadsList,
      TextView emptyView,
      TextView selectAction,
      TextView selectionTitle,
      TopBarBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlsPanel = controlsPanel;
    this.downloadAction = downloadAction;
    this.downloadTitle = downloadTitle;
    this.downloadsList = downloadsList;
    this.emptyView = emptyView;
    this.selectAction = selectAction;
    this.selectionTitle = selectionTitle;
    this.title = title;
  }

  @NonNull
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; attachToRoot true adds the inflated dialog to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DownloadDialogBinding>inflateInternal(inflater, R.layout.download_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so no parent layout parameters are applied.
    return ViewDataBinding.<DownloadDialogBinding>inflateInternal(inflater, R.layout.download_dialog, null, false, component);
  }

  public static DownloadDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of download_dialog for this cast to hold.
    return (DownloadDialogBinding)bind(component, view, R.layout.download_dialog);
  }
}
