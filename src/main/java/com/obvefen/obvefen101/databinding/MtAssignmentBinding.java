/*
 * Gives typed access to ten child views of the mt_assignment layout and creates or attaches
 * bindings for it. Every inflate overload ends in inflateInternal with R.layout.mt_assignment, and
 * every bind overload ends in the base bind call with the same id. Each path yields an instance
 * whose constructor fills the final view fields. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms, which hold the single
 * real call.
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

/**
 * Each public view field is final and assigned once by the protected constructor, so callers read
 * views straight from the binding instead of looking them up by id.
 */
public abstract class MtAssignmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView completedText;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView secondLine;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView tutorAvatar;

  @NonNull
  public final TextView tutorName;

  /**
   * Subclasses must pass the views in exactly this parameter order. The two Button parameters
   * share a type, as do several TextView ones, so swapping two of them would compile yet wire the
   * wrong view to a field.
   */
  protected MtAssignmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView completedText,
      TextView datetime,
      Button primaryButton,
      TextView secondLine,
      Button secondaryButton,
      ImageView statusIcon,
      TextView statusText,
      TextView titleText,
      ImageView tutorAvatar,
      TextView tutorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completedText = completedText;
    this.datetime = datetime;
    this.primaryButton = primaryButton;
    this.secondLine = secondLine;
    this.secondaryButton = secondaryButton;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.titleText = titleText;
    this.tutorAvatar = tutorAvatar;
    this.tutorName = tutorName;
  }

  @NonNull
  public static MtAssignmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates so that the default component is chosen in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static MtAssignmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters and the caller attaches the view later.
    return ViewDataBinding.<MtAssignmentBinding>inflateInternal(inflater, R.layout.mt_assignment, root, attachToRoot, component);
  }

  @NonNull
  public static MtAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MtAssignmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false inflates a detached view, so the top element's layout
    // parameters are not resolved against any parent.
    return ViewDataBinding.<MtAssignmentBinding>inflateInternal(inflater, R.layout.mt_assignment, null, false, component);
  }

  public static MtAssignmentBinding bind(@NonNull View view) {
    // Uses the default component, like the single-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MtAssignmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the base class pick the binding for this view. The result is then
    // cast to this type.
    return (MtAssignmentBinding)bind(component, view, R.layout.mt_assignment);
  }
}
