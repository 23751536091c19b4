/*
 * View binding for primary_animated_button, holding its root, which must be a WinkOnClickLayout.
 * inflate always inflates detached and adds the view to the parent itself when attachToParent is
 * true, so a null parent with attachToParent true throws a NullPointerException. bind casts the
 * given view, so any other root type fails with ClassCastException.
 */
package com.telnezo.jp.common_views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnezo.jp.common_views.R;
import com.telnezo.jp.common_views.view_groups.WinkOnClickLayout;

public final class PrimaryAnimatedButtonBinding implements ViewBinding {
  @NonNull
  private final WinkOnClickLayout rootView;

  private PrimaryAnimatedButtonBinding(@NonNull WinkOnClickLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WinkOnClickLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimaryAnimatedButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimaryAnimatedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.primary_animated_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimaryAnimatedButtonBinding bind(@NonNull View rootView) {
    // An explicit check, because @NonNull alone does not stop a null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PrimaryAnimatedButtonBinding((WinkOnClickLayout) rootView);
  }
}
