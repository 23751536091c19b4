package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.presentation.screens.myTeacher.chat.view.VoiceMessage;

/**
 * Base holding the avatar, name, time and voice views. The 0 passed to the superclass matches
 * LOCAL_FIELD_COUNT, so no observed fields are tracked.
 */
public abstract class MtVoiceTutorMessageBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView time;

    @NonNull
    public final VoiceMessage voice;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public MtVoiceTutorMessageBinding(Object _bindingComponent, View _root, ImageView avatar,
        TextView name, TextView time, VoiceMessage voice) {
        super(_bindingComponent, _root, 0);
        this.avatar = avatar;
        this.name = name;
        this.time = time;
        this.voice = voice;
    }
}
