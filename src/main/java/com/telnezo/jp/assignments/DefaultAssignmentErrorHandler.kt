/*
 * Shows a non-cancelable dialog for the two validation exceptions and reports them as handled;
 * every other exception is left unhandled for the caller to deal with.
 */
package com.telnezo.jp.assignments

import android.app.AlertDialog
import android.content.Context
import com.telnezo.jp.assignments.AssignmentStarter.AssignmentCannotBeTakenException
import com.telnezo.jp.assignments.AssignmentStarter.OverdueAssignmentException
import com.telnezo.jp.utils.Logger

class DefaultAssignmentErrorHandler(
    private val context: Context,
    private val logger: Logger? = null
) : AssignmentErrorHandler {
    override fun handleError(e: Exception): Boolean {
        try {
            when (e) {
                is AssignmentCannotBeTakenException,
                is OverdueAssignmentException -> {
                    // A null message gives an empty dialog body rather than failing.
                    val errorMessage = e.message ?: ""
                    AlertDialog.Builder(context)
                        .setTitle("You cannot retake this assignment")
                        .setMessage(errorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                        .show()
                    // True tells the caller the user was informed; every other path returns false,
                    // including a failure while building or showing the dialog, which is only
                    // logged.
                    return true
                }
            }
        } catch (exception: Exception) {
            logger?.error("Starter error in showErrorDialog(): ${exception.message}")
        }
        return false
    }
}
