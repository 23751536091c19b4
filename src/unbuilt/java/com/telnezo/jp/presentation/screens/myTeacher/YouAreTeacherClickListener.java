package com.telnezo.jp.presentation.screens.myTeacher;

import android.content.DialogInterface;

/**
 * Dialog button listener that forwards clicks to one of the {@link YouAreTeacherDialog} handlers
 * chosen by {@code kind}.
 */
public final class YouAreTeacherClickListener implements DialogInterface.OnClickListener {

    /**
     * 0 cancels; any other value goes to the website handler.
     */
    public final int kind;
    public final YouAreTeacherDialog dialog;

    public YouAreTeacherClickListener(YouAreTeacherDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    /**
     * dialogInterface and which are passed through to the handler unchanged.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                YouAreTeacherDialog.onCancelClick(dialog, dialogInterface, which);
                break;
            default:
                YouAreTeacherDialog.onWebsiteClick(dialog, dialogInterface, which);
                break;
        }
    }
}
