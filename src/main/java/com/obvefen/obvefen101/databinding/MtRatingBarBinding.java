/*
 * Exposes the single LinearLayout of the mt_rating_bar layout as ratingBar and provides static
 * inflate and bind factories for that layout. Overloads without a component supply
 * DataBindingUtil's default component and forward to deprecated overloads. Those overloads inflate
 * with ViewDataBinding.inflateInternal or look up the binding of an existing view.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class MtRatingBarBinding extends ViewDataBinding {
  public final LinearLayout ratingBar;

  /**
   * ratingContainer is stored as ratingBar. The 0 passed to super means no observed local fields.
   */
  public MtRatingBarBinding(Object _bindingComponent, View _root,
      LinearLayout ratingContainer) {
    super(_bindingComponent, _root, 0);
    this.ratingBar = ratingContainer;
  }

    @androidx.annotation.NonNull
    public static MtRatingBarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static MtRatingBarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // The layout id decides which binding class inflateInternal creates. With a non-null root
        // and attachToRoot true, the inflated view is added to that root.
        return ViewDataBinding.<MtRatingBarBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.mt_rating_bar, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static MtRatingBarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static MtRatingBarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<MtRatingBarBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.mt_rating_bar, null, false, component);
    }

    public static MtRatingBarBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MtRatingBarBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Only a view inflated from mt_rating_bar gives a binding of this type for the cast.
        return (MtRatingBarBinding)bind(component, view, com.obvefen.obvefen101.R.layout.mt_rating_bar);
    }
}
