/*
 * Abstract binding for the voice site message layout, holding two text views and a VoiceMessage
 * view passed by a subclass. Static inflate overloads end in ViewDataBinding.inflateInternal with
 * the mt_voice_site_message layout id. Bind overloads end in the library bind with that id.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.presentation.screens.myTeacher.chat.view.VoiceMessage;

public abstract class MtVoiceSiteMessageBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final TextView datetime;

    @NonNull
    public final TextView tutorName;

    @NonNull
    public final VoiceMessage voice;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public MtVoiceSiteMessageBinding(Object _bindingComponent, View _root, TextView name,
        TextView time, VoiceMessage voice) {
        // Zero observable local fields, as LOCAL_FIELD_COUNT states.
        super(_bindingComponent, _root, 0);
        // datetime takes the first view argument, named name, and tutorName the second, named
        // time. MtVoiceSiteMessageBindingImpl passes the views with ids name and time here.
        this.datetime = name;
        this.tutorName = time;
        // Only the VoiceMessage reference is kept; nothing here configures it.
        this.voice = voice;
    }

    @androidx.annotation.NonNull
    public static MtVoiceSiteMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated overload with the default component, so every inflate call
        // ends in inflateInternal.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static MtVoiceSiteMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // root may be null, in which case attachToRoot has no effect.
        return ViewDataBinding.<MtVoiceSiteMessageBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.mt_voice_site_message, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static MtVoiceSiteMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static MtVoiceSiteMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Inflates with no parent and no attaching.
        return ViewDataBinding.<MtVoiceSiteMessageBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.mt_voice_site_message, null, false, component);
    }

    public static MtVoiceSiteMessageBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MtVoiceSiteMessageBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Passes the component through and casts the library result to this type.
        return (MtVoiceSiteMessageBinding)bind(component, view, com.obvefen.obvefen101.R.layout.mt_voice_site_message);
    }
}
