/*
 * Routes clicks on an OpenWebHandGradedAssignmentDialog to one of the dialog's static handlers,
 * chosen by an integer action id fixed at construction.
 */
package com.telnezo.jp.presentation.screens.pathway.hand_graded_modals;

import android.view.View;

// Shared click listener; the action id selects which dialog handler runs.
public final class HandGradedModalClickListener implements View.OnClickListener {
    public final int action;
    public final OpenWebHandGradedAssignmentDialog dialog;

    /**
     * Arguments are the dialog first, then the action id.
     */
    public HandGradedModalClickListener(OpenWebHandGradedAssignmentDialog openWebHandGradedAssignmentDialog, int i) {
        this.action = i;
        this.dialog = openWebHandGradedAssignmentDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 selects the close handler; every other id, including negatives, runs the dismiss
        // handler.
        switch (this.action) {
            case 0:
                OpenWebHandGradedAssignmentDialog.onCloseClick(this.dialog, view);
                return;
            default:
                OpenWebHandGradedAssignmentDialog.onDismissClick(this.dialog, view);
                return;
        }
    }
}
