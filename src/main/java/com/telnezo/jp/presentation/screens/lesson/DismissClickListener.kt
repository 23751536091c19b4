/*
 * Stateless singleton dialog button listener that only dismisses the clicked dialog.
 */
package com.telnezo.jp.presentation.screens.lesson

import android.content.DialogInterface

/**
 * Just closes dialog.
 */
@Suppress("ClassName")
internal object `DismissClickListener` : DialogInterface.OnClickListener {
    /**
     * The button id is ignored.
     */
    override fun onClick(dialog: DialogInterface, id: Int) = dialog.dismiss()
}
