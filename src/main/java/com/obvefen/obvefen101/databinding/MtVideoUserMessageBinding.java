/*
 * Abstract binding for the video user message layout, with a date-time text view and a
 * ChatVideoView supplied by a subclass. Static inflate overloads call
 * ViewDataBinding.inflateInternal with the mt_video_user_message layout id. Bind overloads call
 * the library bind with that id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.presentation.screens.myTeacher.chat.view.ChatVideoView;

public abstract class MtVideoUserMessageBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final TextView datetime;

    @NonNull
    public final ChatVideoView video;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public MtVideoUserMessageBinding(Object _bindingComponent, View _root, TextView timeText,
        ChatVideoView video) {
        // Zero local observable fields, matching LOCAL_FIELD_COUNT.
        super(_bindingComponent, _root, 0);
        // MtVideoUserMessageBindingImpl passes the view with id name here, from slot 1 of its
        // bindings array.
        this.datetime = timeText;
        this.video = video;
    }

    @androidx.annotation.NonNull
    public static MtVideoUserMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated overload with the default component, so every inflate shares
        // one code path.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static MtVideoUserMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // root may be null; the layout id fixes which layout is inflated.
        return ViewDataBinding.<MtVideoUserMessageBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.mt_video_user_message, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static MtVideoUserMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static MtVideoUserMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // No parent and no attaching; the caller places getRoot().
        return ViewDataBinding.<MtVideoUserMessageBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.mt_video_user_message, null, false, component);
    }

    public static MtVideoUserMessageBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MtVideoUserMessageBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Hands the component through as given and casts the library result.
        return (MtVideoUserMessageBinding)bind(component, view, com.obvefen.obvefen101.R.layout.mt_video_user_message);
    }
}
