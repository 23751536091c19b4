/*
 * Declares the typed handle for the pdf_view_layout layout. It exposes a PDFView and the binding
 * of an included top bar layout, both stored once by the constructor. The static inflate and bind
 * overloads all delegate to inflateInternal or bind with R.layout.pdf_view_layout, supplying
 * DataBindingUtil's default component when none is passed. The overloads taking the component as
 * Object are deprecated.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;
import com.pdfviewer.PDFView;

public abstract class PdfViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TopBarBinding settingsIncluded;

  protected PdfViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PDFView pdfView, TopBarBinding settingsIncluded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfView = pdfView;
    // Callers reach the included top bar's views through this nested binding instead of looking
    // them up on the root.
    this.settingsIncluded = settingsIncluded;
  }

  @NonNull
  public static PdfViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static PdfViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With false, root, when non-null, only
    // supplies layout params.
    return ViewDataBinding.<PdfViewLayoutBinding>inflateInternal(inflater, R.layout.pdf_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PdfViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdfViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the view detached, so the caller must add it
    // to a container.
    return ViewDataBinding.<PdfViewLayoutBinding>inflateInternal(inflater, R.layout.pdf_view_layout, null, false, component);
  }

  public static PdfViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdfViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is bound against pdf_view_layout and the result is cast to this type.
    return (PdfViewLayoutBinding)bind(component, view, R.layout.pdf_view_layout);
  }
}
