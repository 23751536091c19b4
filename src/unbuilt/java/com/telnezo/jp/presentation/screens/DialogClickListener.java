/*
 * Dialog button listener that keeps one untyped target and, on click, casts it to the type the
 * kind requires, then forwards it with the dialog and button index to a static handler.
 */
package com.telnezo.jp.presentation.screens;

import android.content.DialogInterface;

/** Forwards a dialog button click to one of several handlers, chosen by {@code kind}. */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Object target = this.target;
        // Kinds 0 and 1 need a DialogInterface target; any other kind needs a Runnable. A target
        // of the wrong type fails with ClassCastException only when the button is clicked.
        switch (kind) {
            case 0:
                SettingsFragment.dismissEmailSupportDialog((DialogInterface)target, dialogInterface, which);
                return;
            case 1:
                SettingsFragment.dismissDeletionResultDialog((DialogInterface)target, dialogInterface, which);
                return;
            default:
                BaseActivity.onSignoutConfirmed((Runnable)target, dialogInterface, which);
        }
    }
}
