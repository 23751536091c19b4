/*
 * Dialog button handler that cancels the dialog it is given.
 */
package com.telnezo.jp.presentation.screens.wotd

import android.content.DialogInterface

object CancelDialogClick : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        it.cancel()
    }
}
