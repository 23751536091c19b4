/*
 * Abstract binding for the video tutor site message layout, holding an avatar image, two text
 * views and a ChatVideoView passed in by a subclass. Static inflate overloads end in
 * ViewDataBinding.inflateInternal with the mt_video_tutor_site_message layout id. Bind overloads
 * end in the library bind with that id. Overloads lacking a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.presentation.screens.myTeacher.chat.view.ChatVideoView;

public abstract class MtVideoTutorSiteMessageBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView datetime;

    @NonNull
    public final TextView tutorName;

    @NonNull
    public final ChatVideoView video;

    static {
        // No observable local fields, the same count given to the superclass constructor.
        LOCAL_FIELD_COUNT = 0;
    }

    public MtVideoTutorSiteMessageBinding(Object _bindingComponent, View _root, ImageView avatar,
        TextView name, TextView time, ChatVideoView video) {
        super(_bindingComponent, _root, 0);
        this.avatar = avatar;
        // datetime receives the argument called name, and tutorName the one called time.
        // MtVideoTutorSiteMessageBindingImpl passes the views with ids name and time in those
        // positions.
        this.datetime = name;
        this.tutorName = time;
        // video is the ChatVideoView from the layout; this class only stores the reference.
        this.video = video;
    }

    @androidx.annotation.NonNull
    public static MtVideoTutorSiteMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated overload with the default component, so every inflate call
        // ends in inflateInternal.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static MtVideoTutorSiteMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // root may be null, in which case attachToRoot has nothing to attach to.
        return ViewDataBinding.<MtVideoTutorSiteMessageBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.mt_video_tutor_site_message, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static MtVideoTutorSiteMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static MtVideoTutorSiteMessageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Inflates with no parent and attachToRoot false, leaving the caller to place getRoot().
        return ViewDataBinding.<MtVideoTutorSiteMessageBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.mt_video_tutor_site_message, null, false, component);
    }

    public static MtVideoTutorSiteMessageBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MtVideoTutorSiteMessageBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Passes the possibly null component through and casts the result to this type.
        return (MtVideoTutorSiteMessageBinding)bind(component, view, com.obvefen.obvefen101.R.layout.mt_video_tutor_site_message);
    }
}
