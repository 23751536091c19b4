/*
 * Implements the Dialogs interface by building Android AlertDialogs on the held Context, plus one
 * custom ProgressDialog kept in a field so a later call can dismiss it. Most public methods return
 * early when the context is null, and most build their dialog inside a try block that logs the
 * exception message instead of rethrowing it. Most methods also take the syncObject monitor, the
 * same one that guards the progressDialog field, so showing and hiding dialogs from different
 * callers run one at a time. The two showDialog overloads share internal_showDialog, which adds a
 * button only when both its text and its action are given.
 */
package com.telnezo.jp.common_views.dialogs

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.telnezo.jp.common_views.R
import com.telnezo.jp.utils.Log

/**
 * The context is nullable. With a null context most calls do nothing, and showWaitDialog returns
 * null.
 */
class InnDialogs(private val context: Context?) : Dialogs {
    /**
     * Holds the last dialog created by showWaitDialog. It is never set back to null, so calling
     * hideWaitDialog twice dismisses the same dialog again.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Monitor shared by the show and hide methods. JVM monitors are reentrant, so
     * showPurchaseMessage can call hideWaitDialog while it already holds this lock.
     */
    private val syncObject = Any()

    /**
     * Builds a non-cancelable dialog, so the back key and taps outside do not close it. It has no
     * null check and takes no lock; any failure from the builder or from show is logged and
     * swallowed.
     */
    private fun internal_showDialog(
        title: String,
        message: String,
        positiveButtonText: String? = null,
        positiveButtonAction: ((dialog: DialogInterface) -> Unit)? = null,
        negativeButtonText: String? = null,
        negativeButtonAction: ((dialog: DialogInterface) -> Unit)? = null
    ) {
        try {
            val builder = AlertDialog
                .Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)

            // A button needs both its text and its action. For example, the four-argument
            // showDialog passes only the positive pair, so the negative values stay null and no
            // negative button is added.
            if (positiveButtonText != null && positiveButtonAction != null) {
                // The wrapper drops the button index and passes only the dialog. AlertDialog still
                // dismisses the dialog after a button click.
                builder.setPositiveButton(positiveButtonText) { dialog, _ ->
                    positiveButtonAction(dialog)
                }
            }

            if (negativeButtonText != null && negativeButtonAction != null) {
                builder.setNegativeButton(negativeButtonText) { dialog, _ ->
                    negativeButtonAction(dialog)
                }
            }

            // Builder.show() creates and displays the dialog in one call, the same as the
            // create().show() used elsewhere.
            builder.show()
        } catch (e: Exception) {
            Log.error("showDialog - Error showing dialog: " + e.message)
        }
    }

    /**
     * If no wait dialog was ever shown, the field is null and this does nothing.
     */
    override fun hideWaitDialog() {
        synchronized(syncObject) {
            try {
                progressDialog?.dismiss()
            } catch (e: Exception) {
                Log.error("Error in hideWaitDialog: " + e.message)
            }
        }
    }

    override fun showCantStartPDFActivity() {
        if (context == null) {
            return
        }
        Log.warn("showCantStartPDFActivity MSG")
        synchronized(syncObject) {
            try {
                val okMsg = context.getString(R.string.ok_button)
                // A cancelable dialog whose OK button calls cancel, which also dismisses it.
                AlertDialog.Builder(context)
                    .setTitle(R.string.cant_start_pdf_error_title)
                    .setMessage(R.string.cant_start_pdf_error_message)
                    .setCancelable(true)
                    .setPositiveButton(
                        okMsg
                    ) { dialog: DialogInterface, _: Int ->
                        dialog.cancel()
                    }.create().show()
            } catch (e: Exception) {
                Log.error(": " + e.message)
            }
        }
    }

    override fun showCustomOkMessage(
        title: String,
        message: String,
        onOkClick: DialogInterface.OnClickListener
    ) {
        // Delegates with isCancelable set to true, so in this form the back key closes the dialog.
        showCustomOkMessage(title, message, true, onOkClick)
    }

    override fun showCustomOkMessage(
        title: String,
        message: String,
        isCancelable: Boolean,
        onOkClick: DialogInterface.OnClickListener
    ) {
        if (context == null) {
            return
        }
        synchronized(syncObject) {
            try {
                val okMsg = context.getString(R.string.ok_button)
                AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(isCancelable)
                    .setPositiveButton(okMsg, onOkClick)
                    .create().show()
            } catch (e: Exception) {
                Log.error("Error in showCustomOkMessage: " + e.message)
            }
        }
        // Runs after the lock is released, and also when building the dialog threw.
        Log.warn("showCustomOkMessage MSG: $title - $message")
    }

    override fun showDialog(
        title: String,
        message: String,
        positiveButtonText: String,
        positiveButtonAction: (dialog: DialogInterface) -> Unit
    ) {
        internal_showDialog(
            title = title,
            message = message,
            positiveButtonText = positiveButtonText,
            positiveButtonAction = positiveButtonAction
        )
    }

    override fun showDialog(
        title: String,
        message: String,
        positiveButtonText: String,
        positiveButtonAction: (dialog: DialogInterface) -> Unit,
        negativeButtonText: String,
        negativeButtonAction: (dialog: DialogInterface) -> Unit
    ) {
        internal_showDialog(
            title = title,
            message = message,
            positiveButtonText = positiveButtonText,
            positiveButtonAction = positiveButtonAction,
            negativeButtonText = negativeButtonText,
            negativeButtonAction = negativeButtonAction
        )
    }

    /**
     * Takes no lock, and labels its button with the literal "OK" rather than the ok_button
     * resource.
     */
    override fun showError(title: String, message: String) {
        if (context != null) {
            try {
                AlertDialog
                    .Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("OK") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            } catch (e: Exception) {
                Log.error("showError - Error showing dialog: " + e.message)
            }
        }
    }

    override fun showInternetErrorMessage() {
        if (context == null) {
            return
        }
        synchronized(syncObject) {
            try {
                val okMsg = context.getString(R.string.ok_button)
                AlertDialog.Builder(context)
                    .setTitle(R.string.inet_connection_error_title)
                    .setMessage(R.string.inet_connection_error_message)
                    .setCancelable(true)
                    .setPositiveButton(
                        okMsg
                    ) { dialog: DialogInterface, _: Int ->
                        dialog.cancel()
                    }.create().show()
            } catch (e: Exception) {
                Log.error("Error in showInternetErrorMessage: " + e.message)
            }
        }
        Log.warn("showInternetErrorMessage MSG")
    }

    /**
     * If doOnButtonClick is null, OK only closes the dialog, through AlertDialog's default
     * dismiss.
     */
    override fun showParcerError(doOnButtonClick: (() -> Unit)?) {
        if (context == null) {
            return
        }
        Log.warn("showParserError MSG")
        synchronized(syncObject) {
            try {
                val okMsg = context.getString(R.string.ok_button)
                AlertDialog.Builder(context)
                    .setTitle(R.string.parcer_error_title)
                    .setMessage(R.string.parcer_error_message)
                    .setCancelable(true)
                    .setPositiveButton(
                        okMsg
                    ) { _: DialogInterface?, _: Int ->
                        doOnButtonClick?.invoke()
                    }.create().show()
            } catch (e: Exception) {
                Log.error("Error in showParcerError: " + e.message)
            }
        }
    }

    /**
     * Dismisses any wait dialog and shows the message within one hold of the lock.
     * showPurchaseMessageWindow has no try of its own, so its exceptions end up in this catch.
     */
    override fun showPurchaseMessage(message: String) {
        synchronized(syncObject) {
            try {
                hideWaitDialog()
                showPurchaseMessageWindow(message)
            } catch (e: Exception) {
                Log.error(": " + e.message)
            }
        }
    }

    /**
     * Neither locks nor catches, so a direct call lets any exception from the builder reach the
     * caller.
     */
    override fun showPurchaseMessageWindow(message: String) {
        if (context == null) {
            return
        }
        Log.warn("showPurchaseMessageWindow MSG: $message")
        val okMsg = context.getString(R.string.ok_button)
        AlertDialog.Builder(context)
            .setTitle(R.string.title_purchase)
            .setMessage(message)
            .setCancelable(true)
            .setPositiveButton(
                okMsg
            ) { dialog: DialogInterface, _: Int ->
                dialog.cancel()
            }.create().show()
    }

    /**
     * The callback runs on an OK click. Cancelling with the back key closes the dialog without
     * invoking it.
     */
    override fun showServerSiteError(message: String, doOnButtonClick: () -> Unit) {
        if (context == null) {
            return
        }
        synchronized(syncObject) {
            try {
                val okMsg = context.getString(R.string.ok_button)
                AlertDialog.Builder(context)
                    .setTitle(R.string.server_site_error_title)
                    .setMessage(message)
                    .setCancelable(true)
                    .setPositiveButton(
                        okMsg
                    ) { _: DialogInterface?, _: Int ->
                        doOnButtonClick.invoke()
                    }.create().show()
            } catch (e: Exception) {
                Log.error("Error in showServerSiteError: " + e.message)
            }
        }
        Log.warn("showServerSiteError MSG: $message")
    }

    /**
     * No title is set. The sign-out button runs the runnable, and the cancel button only cancels
     * the dialog.
     */
    override fun showSignoutDialog(runnable: Runnable) {
        if (context == null) {
            return
        }
        synchronized(syncObject) {
            try {
                AlertDialog.Builder(context)
                    .setMessage(context.getString(R.string.signout_question))
                    .setCancelable(true)
                    .setPositiveButton(
                        context.getString(R.string.settings_sign_out)
                    ) { _: DialogInterface?, _: Int ->
                        runnable.run()
                    }
                    .setNegativeButton(
                        context.getString(R.string.cancel)
                    ) { dialog: DialogInterface, _: Int ->
                        dialog.cancel()
                    }
                    .show()
            } catch (e: Exception) {
                Log.error("Error in showSignoutDialog: " + e.message)
            }
        }
    }

    /**
     * Replaces any earlier wait dialog. The old one is dismissed first, so only one stays on
     * screen, and the new one is stored so hideWaitDialog can reach it.
     */
    override fun showWaitDialog(message: String, isCancelable: Boolean): ProgressDialog? {
        if (context == null) {
            return null
        }
        synchronized(syncObject) {
            try {
                progressDialog?.dismiss()
                progressDialog = ProgressDialog(context)
                // The !! holds because the field was assigned on the line above, inside the same
                // lock.
                progressDialog!!.apply {
                    setCancelable(isCancelable)
                    setTitle(context.getString(R.string.progress_dialog_title))
                    setMessage(message)
                    show()
                }
                return progressDialog
            } catch (e: Exception) {
                Log.error("Error in showWaitDialog: " + e.message)
            }
        }
        // Reached only when the context was non-null but creating or showing the dialog threw.
        return null
    }
}
