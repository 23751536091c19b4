/*
 * Closes the dialog by passing null for both label ID lists.
 */
package com.telnezo.jp.presentation.views.vocabulary

private class CloseDialogAction(private val closeDialog: (List<Int>?, List<Int>?) -> Unit) :
    () -> Unit {
    override fun invoke() {
        closeDialog(null, null)
    }
}
