/*
 * Routes dialog button clicks to one of four static handlers, chosen by the selector fixed at
 * construction. Selector 0 goes to the pathway assignment-error handler, 1 to the help handler and
 * 2 to the duplicate-label handler; any other value, including a negative one, goes to the
 * reserved-label handler. The dialog and which values are passed through unchanged.
 */
package com.telnezo.jp.presentation.screens.pathway;

import android.content.DialogInterface;

import com.telnezo.jp.presentation.views.bottomBar.BaseTabsClickHandler;
import com.telnezo.jp.presentation.views.vocabulary.VocabularyActionDialogKt;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {

    public final int selector;

    public DialogClickDispatcher(int i) {
        this.selector = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.selector) {
            case 0:
                PathwayFragment.dismissAssignmentErrorDialog(dialog, which);
                return;
            case 1:
                BaseTabsClickHandler.dismissHelpDialog(dialog, which);
                return;
            case 2:
                VocabularyActionDialogKt.dismissDuplicateLabelDialog(dialog, which);
                return;
            default:
                VocabularyActionDialogKt.dismissReservedLabelDialog(dialog, which);
                return;
        }
    }
}
