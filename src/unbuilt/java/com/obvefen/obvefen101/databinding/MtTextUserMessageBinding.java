package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding the time and message views of a layout. The 0 given to the superclass agrees with
 * LOCAL_FIELD_COUNT, since nothing is observed.
 */
public abstract class MtTextUserMessageBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public MtTextUserMessageBinding(Object _bindingComponent, View _root, TextView timeText,
        androidx.appcompat.widget.AppCompatTextView messageText) {
        super(_bindingComponent, _root, 0);
        this.timeText = timeText;
        this.messageText = messageText;
    }
}
