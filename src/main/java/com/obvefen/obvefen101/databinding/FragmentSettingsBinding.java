/*
 * Declares the typed holder for the fragment_settings layout. The layout is built from two
 * included layouts, so the holder keeps their bindings, a setting binding and a top bar binding,
 * instead of plain views. Static factories inflate or bind the layout through the data binding
 * library, substituting the default component when none is given. A concrete subclass created by
 * the library does the wiring.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final SettingBinding settingBinding;
    public final TopBarBinding topBarBinding;

    static {
        DEFAULT_VALUE = 0;
    }

  /**
   * The order is setting first, then toolbar. The subclass therefore passes the setting slot ahead
   * of the top bar slot.
   */
  public FragmentSettingsBinding(Object _bindingComponent, View _root
        , SettingBinding setting
        , TopBarBinding toolbar
        ) {
        // A count of two, because both included bindings are observed: local field 0 is the
        // setting binding and 1 is the top bar.
        super(_bindingComponent, _root, 2);
        this.settingBinding = setting;
        this.topBarBinding = toolbar;
    }


    @androidx.annotation.NonNull
    public static FragmentSettingsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.fragment_settings, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentSettingsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view to a
        // container itself.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.fragment_settings, null, false, component);
    }

    public static FragmentSettingsBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingsBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Binds an already inflated fragment_settings tree and casts the library result to this
        // class.
        return (FragmentSettingsBinding)bind(component, view, com.obvefen.obvefen101.R.layout.fragment_settings);
    }
}
