/*
 * Routes a dialog button click to one of two static InnDialogs handlers. It passes along the
 * stored no-argument callback, the dialog and the clicked button index, and the handler is chosen
 * by innerClassId.
 */
package com.telnezo.jp.common_views.dialogs;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class Function0ClickListener implements DialogInterface.OnClickListener {

    public Function0ClickListener(Function0 callback, int i) {
        this.innerClassId = i;
        this.callback = callback;
    }

    public final int innerClassId;
    public final Function0 callback;

    @Override
    public final void onClick(DialogInterface dialog, int i) {

        // innerClassId selects which dialog handler receives the click
        switch (innerClassId) {
            case 0:
                InnDialogs.onParcerErrorConfirmed(callback, dialog, i);
                break;
            // Any id other than 0, for example 1 or -5, goes to onServerSiteErrorConfirmed.
            default:
                InnDialogs.onServerSiteErrorConfirmed(callback, dialog, i);
                break;
        }
    }
}
