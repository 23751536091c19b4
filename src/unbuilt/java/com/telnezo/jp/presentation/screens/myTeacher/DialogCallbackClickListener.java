package com.telnezo.jp.presentation.screens.myTeacher;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Click listener that hands a callback and its dialog to one of the {@link MyTeacherActivity}
 * handlers chosen by {@code kind}.
 */
public final class DialogCallbackClickListener implements View.OnClickListener {

    /**
     * 0 forwards to the capture handler and any other value to the pick handler; both receive the
     * same callback and dialog.
     */
    public final int kind;
    public final Function0 callback;
    public final Dialog dialog;

    public DialogCallbackClickListener(Function0 callback, Dialog dialog, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.dialog = dialog;
    }

    /**
     * The clicked view goes along with the stored callback and dialog.
     */
    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                MyTeacherActivity.forwardImageDialogCapture(callback, dialog, view);
                break;
            default:
                MyTeacherActivity.forwardImageDialogPick(callback, dialog, view);
                break;
        }
    }
}
