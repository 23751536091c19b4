package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding the avatar, name, message and time views of a layout. The 0 passed to the
 * superclass matches LOCAL_FIELD_COUNT, as no fields are observed.
 */
public abstract class MtTextTutorMessageBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView name;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView message;

    @NonNull
    public final TextView time;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public MtTextTutorMessageBinding(Object _bindingComponent, View _root, ImageView avatar,
        TextView name, androidx.appcompat.widget.AppCompatTextView message, TextView time) {
        super(_bindingComponent, _root, 0);
        this.avatar = avatar;
        this.name = name;
        this.message = message;
        this.time = time;
    }
}
