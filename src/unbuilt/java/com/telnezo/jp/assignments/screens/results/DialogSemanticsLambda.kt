/*
 * Semantics block that sets the node's designInfoProvider to the given Measurer, exposing
 * ConstraintLayout design information through the semantics tree.
 */
package com.telnezo.jp.assignments.screens.results

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class DialogSemanticsLambda(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(s: SemanticsPropertyReceiver) {
        s.designInfoProvider = measurer
    }
}
