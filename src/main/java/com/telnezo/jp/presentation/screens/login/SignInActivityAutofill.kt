/*
 * Lets a Compose field take part in Android autofill by wrapping its Modifier. Each call site gets
 * one AutofillNode, registered in the autofill tree. The node's window bounds are kept current
 * from layout, and focus changes ask the service to fill or cancel it.
 */
package com.telnezo.jp.presentation.screens.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree

class SignInActivityAutofill(
    private val autofillTypes: List<AutofillType>,
    private val onFill: (String) -> Unit
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val autofill = LocalAutofill.current
        val autofillTree = LocalAutofillTree.current
        // remember has no keys, so the node is created and registered once per call site; later
        // changes to autofillTypes or onFill are not picked up.
        val node = remember {
            AutofillNode(autofillTypes = autofillTypes, onFill = onFill).apply {
                // Register the node so the autofill service can reach it by id
                autofillTree.children[this.id] = this
            }
        }
        // Both callbacks share the remembered node: one updates its bounding box, the other drives
        // fill requests.
        return modifier
            .onGloballyPositioned(SignInActivityAutofillBounds(node))
            .onFocusChanged(SignInActivityAutofillFocus(autofill, node))
    }
}
