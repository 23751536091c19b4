/*
 * Sends a click on a MoreMenuDialog to onCancelClick when clickType is 0 and to onOptionClick for
 * every other value, passing the dialog and the clicked view.
 */
package com.telnezo.jp.presentation.screens.dashboard;

import android.view.View;

public final class MoreMenuDialogClickListener implements View.OnClickListener {
    public final MoreMenuDialog target;
    // Selects which dialog handler receives the click
    public final int clickType;

    public MoreMenuDialogClickListener(MoreMenuDialog moreMenuDialog, int clickType) {
        this.clickType = clickType;
        this.target = moreMenuDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                MoreMenuDialog.onCancelClick(this.target, view);
                break;
            // Any nonzero clickType, such as 1 or -1, counts as an option click.
            default:
                MoreMenuDialog.onOptionClick(this.target, view);
                break;
        }
    }
}
