/*
 * Stateless dialog callback that cancels the dialog passed to it.
 */
package com.telnezo.jp.presentation.screens

import android.content.DialogInterface

internal object CancelDialogListener : (DialogInterface) -> Unit {
    override fun invoke(dlg: DialogInterface) {
        dlg.cancel()
    }
}
