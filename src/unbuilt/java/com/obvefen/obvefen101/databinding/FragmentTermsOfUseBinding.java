package com.obvefen.obvefen101.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Terms of use binding with one included top bar, observed as local field 0.
 */
public abstract class FragmentTermsOfUseBinding extends ViewDataBinding {
    public final TopBarBinding topBarBinding;
  public FragmentTermsOfUseBinding(Object _bindingComponent, View _root
        , TopBarBinding toolbar
        ) {
        super(_bindingComponent, _root, 1);
        this.topBarBinding = toolbar;
    }

}
