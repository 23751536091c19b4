package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.presentation.screens.myTeacher.chat.view.ChatVideoView;

/**
 * Base holding the time text and video views. The 0 handed to the superclass agrees with
 * LOCAL_FIELD_COUNT, as nothing is observed.
 */
public abstract class MtVideoUserMessageBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ChatVideoView video;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public MtVideoUserMessageBinding(Object _bindingComponent, View _root, TextView timeText,
        ChatVideoView video) {
        super(_bindingComponent, _root, 0);
        this.timeText = timeText;
        this.video = video;
    }
}
