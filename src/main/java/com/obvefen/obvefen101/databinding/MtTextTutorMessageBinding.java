/*
 * Abstract binding for the text tutor message layout. It holds four views handed in by a subclass
 * constructor and offers static inflate and bind factories. Every factory ends in
 * ViewDataBinding.inflateInternal or the library bind, using the mt_text_tutor_message layout id.
 * The overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MtTextTutorMessageBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView datetime;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView message;

    @NonNull
    public final TextView tutorName;

    static {
        // Zero observable local fields, matching the 0 passed to the superclass constructor.
        LOCAL_FIELD_COUNT = 0;
    }

    public MtTextTutorMessageBinding(Object _bindingComponent, View _root, ImageView avatar,
        TextView name, androidx.appcompat.widget.AppCompatTextView message, TextView time) {
        // The third argument is the number of local fields to observe; 0 means no observable
        // fields are tracked.
        super(_bindingComponent, _root, 0);
        this.avatar = avatar;
        // datetime takes the view passed as name, and tutorName takes the one passed as time. In
        // MtTextTutorMessageBindingImpl these are the views with ids name and time.
        this.datetime = name;
        this.message = message;
        this.tutorName = time;
    }

    @androidx.annotation.NonNull
    public static MtTextTutorMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated overload with the default component, so every inflate call
        // ends in inflateInternal.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static MtTextTutorMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<MtTextTutorMessageBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.mt_text_tutor_message, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static MtTextTutorMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static MtTextTutorMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // With no parent the inflated layout is not attached, so the caller adds getRoot() to a
        // container itself.
        return ViewDataBinding.<MtTextTutorMessageBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.mt_text_tutor_message, null, false, component);
    }

    public static MtTextTutorMessageBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MtTextTutorMessageBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Delegates to the library bind for the mt_text_tutor_message layout and casts the result
        // to this type.
        return (MtTextTutorMessageBinding)bind(component, view, com.obvefen.obvefen101.R.layout.mt_text_tutor_message);
    }
}
