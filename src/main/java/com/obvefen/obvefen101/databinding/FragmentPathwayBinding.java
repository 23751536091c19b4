/*
 * Collects typed references to the pathway screen's sixteen views: lists, texts, buttons, an icon,
 * a progress bar, a swipe-to-refresh container, an edit-panel ConstraintLayout and the nested
 * binding of an included category top bar. The constructor sets each reference once from its
 * positional arguments. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_pathway, and the shorter forms fill in the default component or a null parent
 * without attaching. bind wraps a view that already holds this layout.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.obvefen.obvefen101.R;

public abstract class FragmentPathwayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentInfo;

  /**
   * Typed as a TextView, not a Button, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView downloadDeleteSelectedButton;

  /**
   * A ConstraintLayout container, exposed so that the whole group can be handled as one view.
   */
  @NonNull
  public final ConstraintLayout editPanel;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView pathwayInfo;

  @NonNull
  public final RecyclerView pathwayList;

  @NonNull
  public final TextView pathwayTitle;

  @NonNull
  public final Button pinButton;

  @NonNull
  public final Button pinnedButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView selectAllButton;

  @NonNull
  public final TextView selectToDownload;

  @NonNull
  public final CategoryTopBarBinding topBar;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final TextView typeText;

  protected FragmentPathwayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentInfo,
      TextView downloadDeleteSelectedButton,
      ConstraintLayout editPanel,
      TextView emptyText,
      TextView pathwayInfo,
      RecyclerView pathwayList,
      TextView pathwayTitle,
      Button pinButton,
      Button pinnedButton,
      ProgressBar progressBar,
      SwipeRefreshLayout swipeRefreshLayout,
      TextView selectAllButton,
      TextView selectToDownload,
      CategoryTopBarBinding topBar,
      ImageView typeIcon,
      TextView typeText) {
    // The component, root and local field count go to the superclass, and all sixteen references
    // are stored here.
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments are matched by position. Many parameters share the TextView type, so a reordered
    // call would compile and bind the wrong view. Note that swipeRefreshLayout comes before
    // selectAllButton in the parameter list.
    this.contentInfo = contentInfo;
    this.downloadDeleteSelectedButton = downloadDeleteSelectedButton;
    this.editPanel = editPanel;
    this.emptyText = emptyText;
    this.pathwayInfo = pathwayInfo;
    this.pathwayList = pathwayList;
    this.pathwayTitle = pathwayTitle;
    this.pinButton = pinButton;
    this.pinnedButton = pinnedButton;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.selectAllButton = selectAllButton;
    this.selectToDownload = selectToDownload;
    this.topBar = topBar;
    this.typeIcon = typeIcon;
    this.typeText = typeText;
  }

  @NonNull
  public static FragmentPathwayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentPathwayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so any binding returned reflects fragment_pathway.
    return ViewDataBinding.<FragmentPathwayBinding>inflateInternal(inflater, R.layout.fragment_pathway, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPathwayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, and the next overload inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPathwayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned unattached.
    return ViewDataBinding.<FragmentPathwayBinding>inflateInternal(inflater, R.layout.fragment_pathway, null, false, component);
  }

  public static FragmentPathwayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPathwayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_pathway.
    return (FragmentPathwayBinding)bind(component, view, R.layout.fragment_pathway);
  }
}
