package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.presentation.screens.myTeacher.chat.view.VoiceMessage;

/**
 * Base holding the name, time and voice views. The 0 passed to the superclass matches
 * LOCAL_FIELD_COUNT, since no fields are observed.
 */
public abstract class MtVoiceSiteMessageBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView time;

    @NonNull
    public final VoiceMessage voice;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public MtVoiceSiteMessageBinding(Object _bindingComponent, View _root, TextView name,
        TextView time, VoiceMessage voice) {
        super(_bindingComponent, _root, 0);
        this.name = name;
        this.time = time;
        this.voice = voice;
    }
}
