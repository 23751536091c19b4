/*
 * Routes a click on an AlertDialog to one of two static cancel handlers, chosen by clickType. 0
 * goes to EditPathwaysFragment.onDialogCancelClick, and any other value goes to
 * PathwayFragment.onDialogCancelClick. Only the dialog and the clicked view are passed on; no
 * fragment instance is held.
 */
package com.telnezo.jp.presentation.screens.dashboard.pathways.edit;

import android.app.AlertDialog;
import android.view.View;

import com.telnezo.jp.presentation.screens.pathway.PathwayFragment;

public final class PathwaysEditDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    // Selects which screen's dialog handler receives the click
    public final int clickType;

    public PathwaysEditDialogClickListener(AlertDialog alertDialog, int clickType) {
        this.clickType = clickType;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                EditPathwaysFragment.onDialogCancelClick(this.dialog, view);
                break;
            default:
                PathwayFragment.onDialogCancelClick(this.dialog, view);
                break;
        }
    }
}
