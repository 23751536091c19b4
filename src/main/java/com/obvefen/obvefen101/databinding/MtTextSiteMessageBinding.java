/*
 * Declares the message, datetime and tutorName views of the mt_text_site_message layout, plus
 * static factories that inflate that layout or bind an existing view of it. The component-free
 * overloads pass DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or its bind lookup. Fields are filled by constructor argument
 * position, under names that differ from the parameters.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds the three views of a site text message. siteMessageText is an AppCompatTextView.
 */
public abstract class MtTextSiteMessageBinding extends ViewDataBinding {
  /**
   * Zero observed local fields, consistent with the 0 passed to super.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final AppCompatTextView message;

  public final TextView datetime;

  public final TextView tutorName;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Position trace: siteName goes to datetime, siteMessageText to message, and siteTimeText to
   * tutorName.
   */
  public MtTextSiteMessageBinding(Object _bindingComponent, View _root,
      TextView siteName, AppCompatTextView siteMessageText, TextView siteTimeText) {
    super(_bindingComponent, _root, 0);
    this.datetime = siteName;
    this.message = siteMessageText;
    this.tutorName = siteTimeText;
  }

    @androidx.annotation.NonNull
    public static MtTextSiteMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, which is null if none was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static MtTextSiteMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<MtTextSiteMessageBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.mt_text_site_message, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static MtTextSiteMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static MtTextSiteMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Inflates detached, with a null parent and attachToRoot false, so the caller adds the
        // root view to a hierarchy itself.
        return ViewDataBinding.<MtTextSiteMessageBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.mt_text_site_message, null, false, component);
    }

    public static MtTextSiteMessageBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MtTextSiteMessageBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Returns the binding for a view inflated from mt_text_site_message. The cast relies on
        // the view coming from that layout.
        return (MtTextSiteMessageBinding)bind(component, view, com.obvefen.obvefen101.R.layout.mt_text_site_message);
    }
}
