/*
 * On each global positioning, copies an element's window-relative bounds into its AutofillNode, so
 * the autofill service knows where the field sits.
 */
package com.telnezo.jp.presentation.screens.login

import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

class SignInActivityAutofillBounds(
    private val autofillNode: AutofillNode
) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        autofillNode.boundingBox = it.boundsInWindow()
    }
}
