/*
 * Dialog button listener bound to one SettingsFragment; each click passes the fragment, dialog and
 * button index to a static handler picked by kind.
 */
package com.telnezo.jp.presentation.screens;

import android.content.DialogInterface;

/** Forwards a dialog button click to one of the settings screen's handlers, chosen by {@code kind}. */
public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final SettingsFragment fragment;

    public SettingsDialogClickListener(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        SettingsFragment settingsFragment = this.fragment;
        // Kind 0 handles account-deletion confirmation; any other value goes to the email-support
        // choice handler.
        switch (kind) {
            case 0:
                SettingsFragment.onConfirmAccountDeletion(settingsFragment, dialogInterface, which);
                return;
            default:
                SettingsFragment.onEmailSupportChoice(settingsFragment, dialogInterface, which);
        }
    }
}
