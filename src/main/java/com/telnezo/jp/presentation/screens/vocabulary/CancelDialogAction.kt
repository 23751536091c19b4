/*
 * A stateless singleton dialog handler that cancels whichever DialogInterface it is given.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import android.content.DialogInterface

object CancelDialogAction : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.cancel()
    }
}
