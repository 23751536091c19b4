/*
 * Stateless callable that cancels whatever dialog it is given; LabelSelectedAction passes it as
 * the no-button handler.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import android.content.DialogInterface

object DismissDialogCancelAction : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.cancel()
    }
}
