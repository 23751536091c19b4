/*
 * Declares the typed holder for the fragment_terms_of_use layout. It holds a frame container, an
 * included top bar binding and a web view. Static factories inflate or bind that layout through
 * the data binding library, using the default binding component when the caller gives none. The
 * concrete subclass built by the library fills the three fields once in its constructor.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentTermsOfUseBinding extends ViewDataBinding {
    public final android.widget.FrameLayout container;
    public final TopBarBinding toolbar;
    public final android.webkit.WebView webView;
  /**
   * Parameters map one to one onto the fields of the same names, in the order container, toolbar,
   * webView.
   */
  public FragmentTermsOfUseBinding(Object _bindingComponent, View _root
        , android.widget.FrameLayout container
        , TopBarBinding toolbar
        , android.webkit.WebView webView
        ) {
        // A count of one, because the included top bar is the single observed local field, with id
        // 0.
        super(_bindingComponent, _root, 1);
        this.container = container;
        this.toolbar = toolbar;
        this.webView = webView;
    }


    @androidx.annotation.NonNull
    public static FragmentTermsOfUseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentTermsOfUseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<FragmentTermsOfUseBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.fragment_terms_of_use, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentTermsOfUseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentTermsOfUseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller is responsible for adding
        // the root view.
        return ViewDataBinding.<FragmentTermsOfUseBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.fragment_terms_of_use, null, false, component);
    }

    public static FragmentTermsOfUseBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTermsOfUseBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Binds an already inflated fragment_terms_of_use tree and casts the result to this class.
        return (FragmentTermsOfUseBinding)bind(component, view, com.obvefen.obvefen101.R.layout.fragment_terms_of_use);
    }
}
