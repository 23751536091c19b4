package com.telnezo.jp.presentation.screens.lesson

import android.content.DialogInterface

/**
 * This listener is used as action for error dialog.
 *
 * @property owner runnable that showed the dialog; if its finishOnDismiss is true, back is pressed on the activity
 */
internal class AlertDismissListener(
    private val owner: ShowErrorMessageRunnable
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, i: Int) {
        // The dialog is closed before the back press; with no activity attached, nothing more
        // happens.
        dialog.dismiss()
        val fragment: LessonFragment = this.owner.fragment
        if (owner.finishOnDismiss) {
            fragment.activity?.onBackPressed()
        }
    }
}
