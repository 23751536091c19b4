/*
 * Shows an alert whose OK button's AlertDismissListener reads fragment and finishOnDismiss back
 * from this runnable.
 */
package com.telnezo.jp.presentation.screens.lesson

import android.app.AlertDialog

/**
 * Just shows "Alert" error dialog with the given [title] and [message].
 */
internal class ShowErrorMessageRunnable(
    val fragment: LessonFragment,
    private val title: String,
    private val message: String,
    val finishOnDismiss: Boolean
) : Runnable {

    override fun run() {
        // Cancel is disabled, so back or outside taps cannot skip the dismiss listener's finish
        // handling.
        AlertDialog.Builder(fragment.context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("OK", AlertDismissListener(this))
            .show()
    }
}
