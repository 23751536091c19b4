/*
 * Behaves like DialogSemanticsLambda: assigns the held Measurer as designInfoProvider on whichever
 * SemanticsPropertyReceiver it is invoked with.
 */
package com.telnezo.jp.assignments.screens.results

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class DialogSemanticsLambda23(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(s1: SemanticsPropertyReceiver) {
        s1.designInfoProvider = measurer
    }
}
