/*
 * Gives typed references to a MotionLayout and four plane ImageViews from the planes_frame layout,
 * and static factories that inflate or bind it. Every factory passes R.layout.planes_frame to
 * ViewDataBinding. The variants without a component use DataBindingUtil.getDefaultComponent(). The
 * subclass finds the five views and passes them in; they stay fixed in final fields. Any animation
 * of the planes is left to the caller through motionLayout.
 */
package com.telnezo.jp.assignments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.assignments.R;

public abstract class PlanesFrameBinding extends ViewDataBinding {
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ImageView plane1;

  @NonNull
  public final ImageView plane2;

  @NonNull
  public final ImageView plane3;

  @NonNull
  public final ImageView plane4;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0.
   */
  public PlanesFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MotionLayout motionLayout, ImageView plane1, ImageView plane2, ImageView plane3,
      ImageView plane4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.motionLayout = motionLayout;
    this.plane1 = plane1;
    this.plane2 = plane2;
    this.plane3 = plane3;
    this.plane4 = plane4;
  }

  @NonNull
  public static PlanesFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed along only. The subclass for this layout does not require
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlanesFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params when given; attachToRoot decides whether the tree is added to
    // it.
    return ViewDataBinding.<PlanesFrameBinding>inflateInternal(inflater, R.layout.planes_frame, root, attachToRoot, component);
  }

  @NonNull
  public static PlanesFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlanesFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree that the caller must add to a hierarchy.
    return ViewDataBinding.<PlanesFrameBinding>inflateInternal(inflater, R.layout.planes_frame, null, false, component);
  }

  public static PlanesFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanesFrameBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a planes_frame layout for the cast to succeed.
    return (PlanesFrameBinding)bind(component, view, R.layout.planes_frame);
  }
}
