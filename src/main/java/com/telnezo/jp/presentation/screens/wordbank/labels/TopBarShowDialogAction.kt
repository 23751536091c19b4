/*
 * Each invoke calls the stored setShowDialog callback with true.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

internal class TopBarShowDialogAction(private val setShowDialog: (Boolean) -> Unit) :
    Function0<Unit> {
    override fun invoke() {
        setShowDialog(true)
    }
}
