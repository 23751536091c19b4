/*
 * Exposes the views of the tutor-details layout to code. These are several TextViews, an
 * ImageView, three nested bindings of the same rating-bar layout and a nested toolbar binding. The
 * constructor stores each reference once in the order the parameters are listed. Every inflate
 * overload ends in inflateInternal with R.layout.fragment_my_teacher_about_tutor, and the shorter
 * forms fill in the default component or a null parent. bind wraps a view that already holds this
 * layout.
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

public abstract class FragmentMyTeacherAboutTutorBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelFriendliness;

  @NonNull
  public final TextView labelHelpful;

  @NonNull
  public final TextView labelTimeliness;

  /**
   * A TextView separate from tutorName. Keep the two apart, because both have the same type.
   */
  @NonNull
  public final TextView tutorNamePretty;

  @NonNull
  public final MtRatingBarBinding ratingFriendliness;

  @NonNull
  public final MtRatingBarBinding ratingHelpful;

  @NonNull
  public final MtRatingBarBinding ratingTimeliness;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView titleRateTutor;

  @NonNull
  public final MtDialogToolbarBinding includeToolbar;

  @NonNull
  public final ImageView tutorPhoto;

  @NonNull
  public final TextView tutorName;

  protected FragmentMyTeacherAboutTutorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelFriendliness,
      TextView labelHelpful,
      TextView labelTimeliness,
      TextView tutorNamePretty,
      MtRatingBarBinding ratingFriendliness,
      MtRatingBarBinding ratingHelpful,
      MtRatingBarBinding ratingTimeliness,
      TextView status,
      TextView titleRateTutor,
      MtDialogToolbarBinding includeToolbar,
      ImageView tutorPhoto,
      TextView tutorName) {
    // The superclass keeps the component, root and field count, and the twelve references are set
    // below.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignment is purely positional. Several parameters share the TextView or MtRatingBarBinding
    // type, so a wrong argument order would compile and bind the wrong view.
    this.labelFriendliness = labelFriendliness;
    this.labelHelpful = labelHelpful;
    this.labelTimeliness = labelTimeliness;
    this.tutorNamePretty = tutorNamePretty;
    this.ratingFriendliness = ratingFriendliness;
    this.ratingHelpful = ratingHelpful;
    this.ratingTimeliness = ratingTimeliness;
    this.status = status;
    this.titleRateTutor = titleRateTutor;
    this.includeToolbar = includeToolbar;
    this.tutorPhoto = tutorPhoto;
    this.tutorName = tutorName;
  }

  @NonNull
  public static FragmentMyTeacherAboutTutorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component before delegating to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentMyTeacherAboutTutorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the returned binding always reflects
    // fragment_my_teacher_about_tutor.
    return ViewDataBinding.<FragmentMyTeacherAboutTutorBinding>inflateInternal(inflater, R.layout.fragment_my_teacher_about_tutor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyTeacherAboutTutorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, and the next overload inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyTeacherAboutTutorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the root to a container
    // itself.
    return ViewDataBinding.<FragmentMyTeacherAboutTutorBinding>inflateInternal(inflater, R.layout.fragment_my_teacher_about_tutor, null, false, component);
  }

  public static FragmentMyTeacherAboutTutorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyTeacherAboutTutorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (FragmentMyTeacherAboutTutorBinding)bind(component, view, R.layout.fragment_my_teacher_about_tutor);
  }
}
