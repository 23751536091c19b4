/*
 * Declares the dialog operations the presentation layer calls: OK-style messages, fixed error
 * notices, a sign-out confirmation, a general two-button dialog, and a wait dialog that can be
 * shown, hidden or replaced by a purchase message.
 */
package com.telnezo.jp.presentation.views.dialogs

import android.app.ProgressDialog
import android.content.DialogInterface

interface Dialogs {
    fun showOkMessage(title:String, message:String, onOkClick:DialogInterface.OnClickListener)
    fun hideWaitDialog()
    fun replaceWaitWithPurchaseMessage(message:String)
    fun showCustomOkMessage(title:String, message:String, cancelable:Boolean, onOkClick:DialogInterface.OnClickListener)
    fun showCantStartPDFActivity()
    /**
     * The callback is nullable, so a caller can show the notice without reacting to the button.
     */
    fun showParserError(onOkClick:(() -> Unit)?)
    fun showServerSiteError(message:String, doOnButtonClick:() -> Unit)
    fun showInternetErrorMessage()
    fun showSignoutDialog(runnable:Runnable)
    fun showError(title:String, message:String)
    /**
     * Returns the shown wait dialog, or null when none could be shown.
     */
    fun showWaitDialog(message:String, cancelable:Boolean):ProgressDialog?
    fun showLocalErrorMessage()
    fun showDialog(title:String, message:String, positiveButtonText:String, positiveButtonAction:(DialogInterface) -> Unit, negativeButtonText:String, negativeButtonAction:((DialogInterface) -> Unit))
}
