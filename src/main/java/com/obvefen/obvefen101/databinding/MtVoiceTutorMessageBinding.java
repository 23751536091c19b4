/*
 * Abstract binding for the voice tutor message layout, storing an avatar image, two text views and
 * a VoiceMessage view given by a subclass. Static inflate overloads end in
 * ViewDataBinding.inflateInternal with the mt_voice_tutor_message layout id. Bind overloads end in
 * the library bind with that id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.presentation.screens.myTeacher.chat.view.VoiceMessage;

public abstract class MtVoiceTutorMessageBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView datetime;

    @NonNull
    public final TextView tutorName;

    @NonNull
    public final VoiceMessage voice;

    static {
        // No observable local fields, the same 0 passed to the superclass.
        LOCAL_FIELD_COUNT = 0;
    }

    public MtVoiceTutorMessageBinding(Object _bindingComponent, View _root, ImageView avatar,
        TextView name, TextView time, VoiceMessage voice) {
        super(_bindingComponent, _root, 0);
        this.avatar = avatar;
        // datetime receives the argument named name, and tutorName the one named time.
        // MtVoiceTutorMessageBindingImpl passes the views with ids name and time in those
        // positions.
        this.datetime = name;
        this.tutorName = time;
        // The VoiceMessage view is only stored here.
        this.voice = voice;
    }

    @androidx.annotation.NonNull
    public static MtVoiceTutorMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated overload with the default component, so every inflate call
        // ends in inflateInternal.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static MtVoiceTutorMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<MtVoiceTutorMessageBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.mt_voice_tutor_message, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static MtVoiceTutorMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static MtVoiceTutorMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Inflates with no parent and attachToRoot false; the caller places getRoot().
        return ViewDataBinding.<MtVoiceTutorMessageBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.mt_voice_tutor_message, null, false, component);
    }

    public static MtVoiceTutorMessageBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MtVoiceTutorMessageBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Passes the component through and casts the library result to this type.
        return (MtVoiceTutorMessageBinding)bind(component, view, com.obvefen.obvefen101.R.layout.mt_voice_tutor_message);
    }
}
