/*
 * Routes a dialog button click to one of two static InnDialogs handlers. It passes on the stored
 * one-argument callback, the dialog and the button index, and innerClassId picks the handler.
 */
package com.telnezo.jp.common_views.dialogs;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public final class Function1ClickListener implements DialogInterface.OnClickListener {

    public Function1ClickListener(Function1 callback, int i) {
        this.innerClassId = i;
        this.callback = callback;
    }

    public final int innerClassId;
    public final Function1 callback;

    @Override
    public final void onClick(DialogInterface dialog, int i) {

        // innerClassId selects which dialog handler receives the click
        switch (innerClassId) {
            case 0:
                InnDialogs.onDialogNegativeClick(callback, dialog, i);
                break;
            // Every id except 0, for example 1 or -3, is treated as a positive click.
            default:
                InnDialogs.onDialogPositiveClick(callback, dialog, i);
                break;
        }
    }
}
