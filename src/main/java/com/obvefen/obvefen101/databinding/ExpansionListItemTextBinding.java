/*
 * Abstract binding for the expansion_list_item_text layout, which exposes no views and observes no
 * fields. inflate always creates a detached view with the default component. bind attaches a
 * binding to a view already inflated from this layout.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ExpansionListItemTextBinding extends ViewDataBinding {
    protected ExpansionListItemTextBinding(Object obj, View view) {
        // Zero local fields: nothing in this layout is observed for changes.
        super(obj, view, 0);
    }

    @NonNull
    public static ExpansionListItemTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent with attachToRoot false, so the view comes back detached.
        return (ExpansionListItemTextBinding) ViewDataBinding.inflateInternal(layoutInflater, com.obvefen.obvefen101.R.layout.expansion_list_item_text, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ExpansionListItemTextBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExpansionListItemTextBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (ExpansionListItemTextBinding)bind(component, view, com.obvefen.obvefen101.R.layout.expansion_list_item_text);
    }
}
