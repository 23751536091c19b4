package com.obvefen.obvefen101.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Settings screen made of two included bindings. The parameter setting becomes settingBinding and
 * toolbar becomes topBarBinding.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final SettingBinding settingBinding;
    public final TopBarBinding topBarBinding;

    static {
        DEFAULT_VALUE = 0;
    }

  public FragmentSettingsBinding(Object _bindingComponent, View _root
        , SettingBinding setting
        , TopBarBinding toolbar
        ) {
        // Two observed local fields, indexes 0 and 1, routed in the subclass.
        super(_bindingComponent, _root, 2);
        this.settingBinding = setting;
        this.topBarBinding = toolbar;
    }

}
