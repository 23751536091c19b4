/*
 * Routes dialog button clicks to a PathwayFragment handler chosen by the selector fixed at
 * construction. Selector 0 dismisses the error; any other value runs the delete-confirm handler.
 * The stored fragment, the dialog and which are passed through unchanged.
 */
package com.telnezo.jp.presentation.screens.pathway;

import android.content.DialogInterface;

public final class PathwayDialogClickHandler implements DialogInterface.OnClickListener {

    public final int selector;
    public final PathwayFragment fragment;

    public PathwayDialogClickHandler(PathwayFragment fragment, int i) {
        this.selector = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.selector;
        PathwayFragment fragment = this.fragment;
        switch (i) {
            case 0:
                PathwayFragment.handleErrorDismiss(fragment, dialog, which);
                return;
            default:
                PathwayFragment.handleDeleteConfirmClick(fragment, dialog, which);
                return;
        }
    }
}
