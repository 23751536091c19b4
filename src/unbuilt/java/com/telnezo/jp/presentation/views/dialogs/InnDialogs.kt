/*
 * Implements Dialogs with Android AlertDialog and ProgressDialog, both built from the context
 * passed to the constructor. Every method that builds a dialog, except showDialog, first checks
 * that this context is non-null and otherwise does nothing. Most methods build and show their
 * dialog inside synchronized(lock). The overridden methods wrap that work in try blocks that pass
 * the exception message to Log instead of rethrowing it. The wait dialog is the only state kept
 * between calls: showWaitDialog replaces it, hideWaitDialog dismisses it, and
 * replaceWaitWithPurchaseMessage hides it and then shows the purchase message under the same lock.
 */
package com.telnezo.jp.presentation.views.dialogs

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import com.telnezo.jp.utils.Log

class InnDialogs(private val context: Context?):Dialogs {
    /**
     * Monitor shared by the wait-dialog methods and most of the show methods, so these calls run
     * one at a time.
     */
    private val lock = Any()
    /**
     * Holds the last ProgressDialog created by showWaitDialog. Dismissing does not clear it, so
     * the next showWaitDialog dismisses the same instance again before replacing it.
     */
    private var waitDialog: ProgressDialog? = null

    override fun showOkMessage(title: String, message: String, onOkClick: DialogInterface.OnClickListener) {
        // Always passes cancelable = true, so back or an outside tap also closes the message.
        this.showCustomOkMessage(title, message, true, onOkClick)
    }

    override fun hideWaitDialog() {
        synchronized(this.lock) {
            try {
                // When showWaitDialog has never succeeded, waitDialog is null and the dismiss is
                // skipped.
                this.waitDialog?.dismiss()
            } catch (e: Exception) {
                Log.error("Error in hideWaitDialog: " + e.message, "IL101")
            }
        }
    }

    override fun replaceWaitWithPurchaseMessage(message: String) {
        // The lock is reentrant, so hideWaitDialog can take it again inside this block. Holding it
        // across both steps keeps another showWaitDialog call on the same lock from running
        // between the hide and the purchase message.
        synchronized(this.lock) {
            try {
                this.hideWaitDialog()
                // showPurchaseMessageWindow has no try of its own, so its exceptions end up in
                // this catch.
                this.showPurchaseMessageWindow(message)
            } catch (e: Exception) {
                Log.error(": " + e.message, "IL101")
            }
        }
    }

    override fun showCustomOkMessage(title: String, message: String, cancelable: Boolean, onOkClick: DialogInterface.OnClickListener) {
        if(this.context != null) {
            synchronized(this.lock) {
                try {
                    // The positive-button label is read from a string resource by id. The same id
                    // is used for the single button in the other message methods.
                    val okText = context.getString(2131624257)
                    AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable).setPositiveButton(okText, onOkClick).create().show()
                }catch(e: Exception){
                    Log.log(android.util.Log.ERROR, "IL101", "Error in showCustomOkMessage: " + e.message)
                }
            }

            // Logged after the lock is released, and logged even when showing the dialog threw, as
            // long as context is non-null.
            Log.log(android.util.Log.WARN, "IL101", "showCustomOkMessage MSG: $title - $message")
        }
    }

    override fun showCantStartPDFActivity() {
        if(this.context != null) {
            Log.warning("showCantStartPDFActivity MSG", "IL101")
            synchronized(this.lock) {
                try {
                    val okText = this.context.getString(2131624257)
                    // The button only cancels the dialog and reports nothing back to the caller.
                    AlertDialog.Builder(this.context).setTitle(2131624023).setMessage(2131624022).setCancelable(true).setPositiveButton(okText, { di:DialogInterface, id:Int ->
                        di.cancel()
                    }).create().show()
                }catch(e: Exception){
                    Log.error(": " + e.message, "IL101")
                }
            }
        }
    }

    override fun showParserError(onOkClick:(() -> Unit)?) {
        if(this.context != null) {
            Log.log(android.util.Log.WARN, "IL101", "showParserError MSG")

            synchronized(this.lock) {
                try {
                    val okText = this.context.getString(2131624257)
                    AlertDialog.Builder(this.context).setTitle(2131624261).setMessage(2131624260).setCancelable(true).setPositiveButton(okText, { di:DialogInterface, id:Int ->
                        onOkClick?.invoke()
                    }).create().show()
                }catch(e: Exception){
                    Log.log(android.util.Log.ERROR, "IL101", "Error in showParcerError: " + e.message)
                }
            }
        }
    }

    override fun showServerSiteError(message:String, doOnButtonClick:() -> Unit) {
        if(this.context != null) {
            synchronized(this.lock) {
                try {
                    val okText = this.context.getString(2131624257)
                    // The title comes from a fixed resource and the text from the caller.
                    // doOnButtonClick runs only on the button, not when the dialog is cancelled
                    // with back.
                    AlertDialog.Builder(this.context).setTitle(2131624353).setMessage(message).setCancelable(true).setPositiveButton(okText, { di:DialogInterface, id:Int ->
                        doOnButtonClick()
                    }).create().show()
                }catch(e: Exception){
                    Log.log(android.util.Log.ERROR, "IL101", "Error in showServerSiteError: " + e.message)
                }
            }

            Log.log(android.util.Log.WARN, "IL101", "showServerSiteError MSG: $message")
        }
    }

    override fun showInternetErrorMessage() {
        if(this.context != null) {
            synchronized(this.lock) {
                try {
                    val okText = this.context.getString(2131624257)
                    AlertDialog.Builder(this.context).setTitle(2131624177).setMessage(2131624176).setCancelable(true).setPositiveButton(okText, { di:DialogInterface, id:Int ->
                        di.cancel()
                    }).create().show()
                }catch(e: Exception){
                    Log.error("Error in showInternetErrorMessage: " + e.message, "IL101")
                }
            }

            Log.warning("showInternetErrorMessage MSG", "IL101")
        }
    }

    override fun showSignoutDialog(runnable:Runnable){
        if(this.context != null) {
            synchronized(this.lock) {
                try {
                    // The runnable runs only from the positive button. The negative button just
                    // cancels. All three texts come from string resources.
                    AlertDialog.Builder(this.context).setMessage(this.context.getString(2131624380)).setCancelable(true).setPositiveButton(this.context.getString(2131624366), { dialog, which ->
                        runnable.run()
                    }).setNegativeButton(this.context.getString(2131624017), { dialog:DialogInterface, id:Int ->
                        dialog.cancel()
                    }).show()
                }catch(e: Exception){
                    Log.log(android.util.Log.ERROR, "IL101", "Error in showSignoutDialog: " + e.message)
                }
            }
        }
    }

    override fun showError(title: String, message: String) {
        if(this.context != null) {
            try {
                // Runs outside the lock. With cancelable = false only the literal "OK" button can
                // close it.
                AlertDialog.Builder(this.context).setTitle(title).setMessage(message).setCancelable(false).setPositiveButton("OK", { dialog:DialogInterface, which:Int ->
                    dialog.dismiss()
                }).show()
            } catch (e:Exception){
                Log.log(android.util.Log.ERROR, "IL101", "showError - Error showing dialog" + ": " + e.message)
            }
        }
    }

    override fun showWaitDialog(message:String, cancelable:Boolean): ProgressDialog? {
        if(this.context != null) {
            synchronized(this.lock) {
                try {
                    // Dismisses the previous wait dialog first, so it is not left on screen after
                    // waitDialog points to the new one.
                    this.waitDialog?.dismiss()
                    this.waitDialog = ProgressDialog(this.context)
                    this.waitDialog?.setCancelable(cancelable)
                    this.waitDialog?.setTitle(this.context.getString(2131624293))
                    this.waitDialog?.setMessage(message)
                    this.waitDialog?.show()
                    // Returning from inside synchronized releases the lock. The caller receives
                    // the same instance that hideWaitDialog will later dismiss.
                    return this.waitDialog
                }catch(ex: Exception){
                    Log.error("Error in showWaitDialog: " + ex.message, "IL101")
                }

            }
        }
        // Reached when context is null or building/showing threw. If show() threw, waitDialog
        // still refers to the new, unshown dialog.
        return null
    }

    override fun showLocalErrorMessage() {
        if(this.context != null) {
            Log.warning("showLocalErrorMessage MSG", "IL101")

            synchronized(this.lock) {
                try {
                    // Title, text and button use literal strings rather than resources.
                    AlertDialog.Builder(this.context).setTitle("Error!").setMessage("Error while loading lesson's data from disc. Lesson's data will removed from disc. You need to downloadLessons it again.").setCancelable(true).setPositiveButton("OK", { di:DialogInterface, id: Int ->
                        di.cancel()
                    }).create().show()
                }catch(ex: Exception){
                    Log.error("Error in showLocalErrorMessage: " + ex.message, "IL101")
                }

            }
        }
    }

    override fun showDialog(title: String, message: String, positiveButtonText: String, positiveButtonAction: (DialogInterface) -> Unit, negativeButtonText: String, negativeButtonAction: (DialogInterface) -> Unit) {
        try {
            // Runs outside the lock. cancelable = false means the dialog can only be closed
            // through one of the two buttons.
            AlertDialog.Builder(this.context).apply {
                this.setTitle(title).setMessage(message).setCancelable(false)

                // Each listener calls the caller's lambda with just the DialogInterface and drops
                // the button index.
                this.setPositiveButton(positiveButtonText) { dialog, which -> positiveButtonAction(dialog) }
                this.setNegativeButton(negativeButtonText) { dialog, which -> negativeButtonAction(dialog) }
            }.show()
        } catch (e:Exception){
            Log.log(android.util.Log.ERROR, "IL101", "showDialog - Error showing dialog" + ": " + e.message)
        }
    }

    /**
     * Not part of Dialogs. It takes no lock and catches nothing itself.
     * replaceWaitWithPurchaseMessage calls it under the lock and inside its try.
     */
    fun showPurchaseMessageWindow(message: String) {
        if(this.context != null) {
            Log.log(android.util.Log.WARN, "IL101", "showPurchaseMessageWindow MSG: $message")

            val okText = this.context.getString(2131624257)
            AlertDialog.Builder(this.context).setTitle(2131624420).setMessage(message).setCancelable(true).setPositiveButton(okText, { di:DialogInterface, id:Int ->
                di.cancel()
            }).create().show()
        }
    }

}
