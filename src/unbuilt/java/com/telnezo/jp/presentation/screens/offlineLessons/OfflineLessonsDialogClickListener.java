/*
 * Sends a dialog button click to one of three static fragment handlers, chosen by the actionId
 * fixed at construction. The dialog and the clicked button index are passed through unchanged.
 */
package com.telnezo.jp.presentation.screens.offlineLessons;

import android.content.DialogInterface;

public final class OfflineLessonsDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * The selector for the switch in onClick: 0 and 1 pick specific handlers, and every other
     * value picks the third.
     */
    public final int actionId;
    public final OfflineLessonsFragment fragment;

    public OfflineLessonsDialogClickListener(OfflineLessonsFragment offlineLessonsFragment, int i) {
        this.actionId = i;
        this.fragment = offlineLessonsFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int actionId = this.actionId;
        OfflineLessonsFragment offlineLessonsFragment = this.fragment;
        switch (actionId) {
            case 0:
                OfflineLessonsFragment.onLoadLibraryErrorConfirmed$lambda$2(offlineLessonsFragment, dialogInterface, i);
                return;
            case 1:
                OfflineLessonsFragment.onSomeErrorConfirmed$lambda$3(offlineLessonsFragment, dialogInterface, i);
                return;
            // Any actionId other than 0 or 1, for example 2 or -1, lands here on
            // onResumeDialogConfirmed$lambda$7.
            default:
                OfflineLessonsFragment.onResumeDialogConfirmed$lambda$7(offlineLessonsFragment, dialogInterface, i);
                return;
        }
    }
}
