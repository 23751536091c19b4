/*
 * Semantics block that sets the ConstraintLayout measurer as the node's design info provider,
 * exposing that layout information through semantics.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class MyLabelsHeaderSemantics(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
