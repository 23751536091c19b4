/*
 * A dialog-button listener that forwards the dialog and the pressed button index, unchanged, to
 * one of two static methods chosen by an action id fixed at construction.
 */
package com.telnezo.jp.presentation.screens.wordbank;

import android.content.DialogInterface;

// Shared dialog button listener; the action id selects which handler runs.
public final class LabelsActionClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public LabelsActionClickListener(int i) {
        this.action = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only 0 selects b; every other id, including negatives, selects a. The button index i
        // passes through untouched.
        switch (this.action) {
            case 0:
                LabelsActionDialogKt$LabelsActionDialog$2$1$1$2$3.b(dialogInterface, i);
                return;
            default:
                LabelsActionDialogKt$LabelsActionDialog$2$1$1$2$3.a(dialogInterface, i);
                return;
        }
    }
}
