/*
 * Abstract binding for fragment_privacy_policy that exposes a ScrollView, a WebView, and the
 * binding of an included top bar under the name toolbar. bind goes straight to ViewDataBinding
 * with the default component and has no overload that takes an explicit component. The inflate
 * overloads without a component forward DataBindingUtil.getDefaultComponent() to deprecated
 * overloads, which pass the layout id to ViewDataBinding.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPrivacyPolicyBinding extends ViewDataBinding {
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TopBarBinding toolbar;
    @NonNull
    public final WebView webView;

    protected FragmentPrivacyPolicyBinding(Object obj, View view, ScrollView scrollView, TopBarBinding topBarBinding, WebView webView) {
        // One local field: the included toolbar binding, which the implementation observes as
        // field 0.
        super(obj, view, 1);
        this.scrollView = scrollView;
        this.toolbar = topBarBinding;
        this.webView = webView;
    }

    public static FragmentPrivacyPolicyBinding bind(@NonNull View view) {
        // Finds or creates the binding for a view already inflated from this layout and casts it
        // to this type.
        return (FragmentPrivacyPolicyBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.obvefen.obvefen101.R.layout.fragment_privacy_policy);
    }

    @androidx.annotation.NonNull
    public static FragmentPrivacyPolicyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentPrivacyPolicyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // With attachToRoot false the root only supplies layout parameters; with true the inflated
        // view is added to it.
        return ViewDataBinding.<FragmentPrivacyPolicyBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.fragment_privacy_policy, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentPrivacyPolicyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentPrivacyPolicyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // No parent is passed, so the view comes back detached.
        return ViewDataBinding.<FragmentPrivacyPolicyBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.fragment_privacy_policy, null, false, component);
    }
}
