/*
 * Abstract binding for the text user message layout, holding a date-time text view and a message
 * text view supplied by a subclass. Static inflate overloads resolve to
 * ViewDataBinding.inflateInternal with the mt_text_user_message layout id. Bind overloads resolve
 * to the library bind with the same id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MtTextUserMessageBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final TextView datetime;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView message;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public MtTextUserMessageBinding(Object _bindingComponent, View _root, TextView timeText,
        androidx.appcompat.widget.AppCompatTextView messageText) {
        // Passes 0 as the count of local observable fields, agreeing with LOCAL_FIELD_COUNT.
        super(_bindingComponent, _root, 0);
        // In MtTextUserMessageBindingImpl, the argument here is the view with id name, taken from
        // slot 1 of the bindings array.
        this.datetime = timeText;
        this.message = messageText;
    }

    @androidx.annotation.NonNull
    public static MtTextUserMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Non-deprecated entry point that forwards to the deprecated overload with the default
        // component, so both take the same inflation path.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static MtTextUserMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<MtTextUserMessageBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.mt_text_user_message, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static MtTextUserMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static MtTextUserMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Inflates with no parent and attachToRoot false; the caller attaches getRoot() where
        // needed.
        return ViewDataBinding.<MtTextUserMessageBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.mt_text_user_message, null, false, component);
    }

    public static MtTextUserMessageBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * component may be null; it is passed unchanged to the library bind.
     */
    @Deprecated
    public static MtTextUserMessageBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (MtTextUserMessageBinding)bind(component, view, com.obvefen.obvefen101.R.layout.mt_text_user_message);
    }
}
