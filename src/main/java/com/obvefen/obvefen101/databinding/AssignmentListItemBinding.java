package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Row views held by one binding; no observed fields, per LOCAL_FIELD_COUNT.
 */
public abstract class AssignmentListItemBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final ImageView bottomBarIcon;

  @NonNull
  public final TextView bottomBarText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView topBarText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * The parameters follow field name order, and the Impl picks each one by slot index, so both
   * lists must stay in step.
   */
  public AssignmentListItemBinding(Object _bindingComponent, View _root,
      ImageView bottomBarIcon, TextView bottomBarText, ImageView iconView, ImageView leftIcon,
      ProgressBar progressIndicator, TextView subtitleView, TextView title, TextView topBarText) {
    super(_bindingComponent, _root, 0);
    this.bottomBarIcon = bottomBarIcon;
    this.bottomBarText = bottomBarText;
    this.iconView = iconView;
    this.leftIcon = leftIcon;
    this.progressIndicator = progressIndicator;
    this.subtitleView = subtitleView;
    this.title = title;
    this.topBarText = topBarText;
  }

    @androidx.annotation.NonNull
    public static AssignmentListItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static AssignmentListItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<AssignmentListItemBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.assignment_list_item, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static AssignmentListItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static AssignmentListItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<AssignmentListItemBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.assignment_list_item, null, false, component);
    }

    public static AssignmentListItemBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AssignmentListItemBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (AssignmentListItemBinding)bind(component, view, com.obvefen.obvefen101.R.layout.assignment_list_item);
    }
}
