/*
 * Contract for user-facing messages: error notices, purchase messages, a wait dialog, confirm
 * prompts and a sign-out prompt, with callers passing button callbacks.
 */
package com.telnezo.jp.common_views.dialogs

import android.content.DialogInterface

interface Dialogs {

    fun showServerSiteError(message: String, doOnButtonClick: () -> Unit)
    /**
     * The click callback is nullable here, unlike in showServerSiteError.
     */
    fun showParcerError(doOnButtonClick: (() -> Unit)?)

    fun showInternetErrorMessage()
    fun showCantStartPDFActivity()

    fun showError(title: String, message: String)
    fun showPurchaseMessageWindow(message: String)
    fun showPurchaseMessage(message: String)

    /**
     * Returns a nullable ProgressDialog; isCancelable defaults to true when omitted.
     */
    fun showWaitDialog(message: String, isCancelable: Boolean = true): ProgressDialog?
    fun hideWaitDialog()

    fun showDialog(title: String,
                   message: String,
                   positiveButtonText: String,
                   positiveButtonAction: (dialog: DialogInterface) -> Unit)

    /**
     * Two-button form; each action receives the DialogInterface it belongs to.
     */
    fun showDialog(
        title: String,
        message: String,
        positiveButtonText: String,
        positiveButtonAction: (dialog: DialogInterface) -> Unit,
        negativeButtonText: String,
        negativeButtonAction: (dialog: DialogInterface) -> Unit)

    fun showCustomOkMessage(title: String, message: String, onOkClick: DialogInterface.OnClickListener)
    /**
     * Like the overload above, with cancelability set explicitly.
     */
    fun showCustomOkMessage(title: String, message: String, isCancelable: Boolean, onOkClick: DialogInterface.OnClickListener)

    fun showSignoutDialog(runnable: Runnable)
}
